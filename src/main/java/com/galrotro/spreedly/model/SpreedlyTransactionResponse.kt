package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * The vault's answer to every call: the transaction, and the errors that stopped it.
 */
data class SpreedlyTransactionResponse(
    @SerializedName("transaction")
    var transaction: SpreedlyTransactionResponseTransaction? = null,

    @SerializedName("errors")
    var errors: List<SpreedlyVaultError>? = null
)
