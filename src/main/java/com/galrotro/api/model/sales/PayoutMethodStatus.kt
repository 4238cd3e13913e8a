/*
 * Maps the lowercase status strings of the JSON payload to enum constants through Gson.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class PayoutMethodStatus {
    @SerializedName("active")
    ACTIVE,
    @SerializedName("pending")
    PENDING,
    @SerializedName("suspended")
    SUSPENDED
}
