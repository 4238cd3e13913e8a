/*
 * The transaction inside a vault response: its token, a success flag that stays false when the key
 * is absent, the vault's message and the stored payment method.
 */
package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

data class SpreedlyTransactionResponseTransaction(
    @SerializedName("token")
    var token: String? = null,

    @SerializedName("succeeded")
    var succeeded: Boolean = false,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("payment_method")
    var paymentMethod: SpreedlyPaymentMethod? = null
)
