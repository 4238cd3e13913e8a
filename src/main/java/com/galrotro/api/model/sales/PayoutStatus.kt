/*
 * Pairs each payout status with its lowercase API string, which both Gson and toString use, so
 * ISSUED prints as "issued".
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

/**
 * Represents overall status of a payout
 */
enum class PayoutStatus(val serializedName: String) {
    @SerializedName("pending")
    PENDING("pending"),
    @SerializedName("issued")
    ISSUED("issued");

    override fun toString(): String = serializedName
}
