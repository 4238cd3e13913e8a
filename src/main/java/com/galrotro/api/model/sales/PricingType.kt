/*
 * Pricing kinds, whose toString returns the lowercase name used in JSON.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class PricingType(val serializedName: String) {
    @SerializedName("static")
    STATIC("static");

    override fun toString(): String {
        return serializedName
    }
}
