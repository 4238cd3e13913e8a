package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * One error the vault reports; [errorField] names the rejected field (e.g. "number") when there
 * is one.
 */
data class SpreedlyVaultError(
    @SerializedName("attribute")
    var errorField: String? = null,

    @SerializedName("error")
    var errorMessage: String? = null,

    @SerializedName("message")
    var message: String? = null
)
