package com.galrotro.spreedly.model.internal

import com.google.gson.annotations.SerializedName
import com.galrotro.spreedly.model.SpreedlyCreditCard

/**
 * Only creditCard is required; email and data default to null and Gson omits nulls by default.
 */
data class SpreedlyPaymentMethodCreateRequestPaymentMethod(
    @SerializedName("credit_card")
    var creditCard: SpreedlyCreditCard,

    @SerializedName("email")
    var email: String? = null,

    /**
     * Allows for extra metadata to be attached to the object.
     */
    @SerializedName("data")
    var data: Any? = null
)
