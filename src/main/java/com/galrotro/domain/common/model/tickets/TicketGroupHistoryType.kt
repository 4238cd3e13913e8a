/*
 * Lists the kinds of ticket group history events; each constant maps to the lowercase string Gson
 * reads and writes.
 */
package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

enum class TicketGroupHistoryType {
    @SerializedName("purchase")
    PURCHASE,

    @SerializedName("transfer")
    TRANSFER,

    @SerializedName("user_ingestion")
    USER_INGESTION,

    @SerializedName("listing")
    LISTING,

    @SerializedName("sale")
    SALE,

    @SerializedName("third_party_fulfillment")
    THIRD_PARTY_FULFILLMENT,
}
