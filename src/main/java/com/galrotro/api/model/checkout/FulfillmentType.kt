package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * These are the fulfillment methods.
 * NOTE: used in GSON parsing
 */
enum class FulfillmentType {
    /**
     * The wire values are the lowercase strings; renaming a constant does not change parsing.
     */
    @SerializedName("ship") SHIP,
    @SerializedName("electronic") ELECTRONIC,
}
