package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Card brands of a saved payment method; the JSON values are the lowercase names.
 */
enum class PaymentMethodCardType {
    @SerializedName("visa") VISA,
    @SerializedName("mastercard") MASTERCARD,
    @SerializedName("discover") DISCOVER,
    /**
     * Written with an underscore, unlike the other single-word names.
     */
    @SerializedName("american_express") AMERICAN_EXPRESS,
}
