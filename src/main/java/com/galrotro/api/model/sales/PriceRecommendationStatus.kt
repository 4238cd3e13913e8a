/*
 * Result states of a price recommendation, read from lowercase JSON values through Gson.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class PriceRecommendationStatus {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("failed")
    FAILED,
}
