package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * The bank account with the metadata attached to it (null metadata is left out).
 */
data class SpreedlyBankAccountRequestPaymentMethod(
    @SerializedName("bank_account")
    var bankAccount: SpreedlyBankAccount,

    @SerializedName("metadata")
    var metadata: Any? = null
)
