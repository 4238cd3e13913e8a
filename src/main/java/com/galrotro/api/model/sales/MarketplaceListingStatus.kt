/*
 * Listing status values whose Gson name and toString both give the lowercase wire string, so OPEN
 * prints as open.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class MarketplaceListingStatus(@JvmField val serializedName: String) {
    @SerializedName("open") OPEN("open"),
    @SerializedName("closed") CLOSED("closed");

    override fun toString() = serializedName
}
