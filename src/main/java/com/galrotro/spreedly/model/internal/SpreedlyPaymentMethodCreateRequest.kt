/*
 * Wraps a payment method so Gson serializes it under the "payment_method" key.
 */
package com.galrotro.spreedly.model.internal

import com.google.gson.annotations.SerializedName

data class SpreedlyPaymentMethodCreateRequest(
    @SerializedName("payment_method")
    var paymentMethod: SpreedlyPaymentMethodCreateRequestPaymentMethod
)
