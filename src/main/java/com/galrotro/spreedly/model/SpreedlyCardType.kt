package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * Card brands as the vault names them.
 */
enum class SpreedlyCardType {
    /**
     * Gson maps these names both ways; an unknown brand name reads as null.
     */
    @SerializedName("visa")
    VISA,

    @SerializedName("master")
    MASTERCARD,

    @SerializedName("american_express")
    AMEX,

    @SerializedName("discover")
    DISCOVER
}
