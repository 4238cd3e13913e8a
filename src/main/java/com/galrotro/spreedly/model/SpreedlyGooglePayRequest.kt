/*
 * Top-level JSON body that nests a Google Pay payment method under payment_method.
 */
package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

data class SpreedlyGooglePayRequest(
    @SerializedName("payment_method")
    var paymentMethod: SpreedlyGooglePayRequestPaymentMethod
)
