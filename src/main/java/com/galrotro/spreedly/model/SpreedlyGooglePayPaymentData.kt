package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * The signed payment token a Google Pay sheet hands back, passed on to the vault unchanged.
 */
data class SpreedlyGooglePayPaymentData(
    @SerializedName("signature")
    var signature: String? = null,

    @SerializedName("protocolVersion")
    var protocolVersion: String? = null,

    @SerializedName("signedMessage")
    var signedMessage: String? = null
)
