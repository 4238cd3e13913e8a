/*
 * The payment_method object: the Google Pay token and billing details, plus an optional email.
 */
package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

data class SpreedlyGooglePayRequestPaymentMethod(
    @SerializedName("google_pay")
    var googlePay: SpreedlyGooglePayRequestGooglePay,

    @SerializedName("email")
    var email: String? = null
)
