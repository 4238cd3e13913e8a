package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * A marketplace a listing can be shown on; [apiName] is the same string as the JSON value.
 */
enum class MarketplaceId(val apiName: String) {
    /**
     * SerializedName and apiName both carry the JSON string, so change them together.
     */
    @SerializedName("galrotro") GALROTRO("galrotro"),
    @SerializedName("galrotro_open") GALROTRO_OPEN("galrotro_open"),
    @SerializedName("nfl_ticket_exchange") NFL_TICKET_EXCHANGE("nfl_ticket_exchange"),
}
