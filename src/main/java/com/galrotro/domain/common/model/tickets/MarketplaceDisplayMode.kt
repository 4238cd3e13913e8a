package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * How a marketplace is offered to the user when listing: NONE hides it, REQUIRED_FIRST offers it
 * before the others.
 */
enum class MarketplaceDisplayMode {
    /**
     * Gson reads any other JSON value as null.
     */
    @SerializedName("none") NONE,
    @SerializedName("required_first") REQUIRED_FIRST,
}
