/*
 * Wraps the bank account payment method under the JSON key payment_method.
 */
package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

data class SpreedlyBankAccountRequest(
    @SerializedName("payment_method")
    var paymentMethod: SpreedlyBankAccountRequestPaymentMethod
)
