package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * A payment method as the vault stores it: the token, the card's display fields, and the errors
 * the vault found in what was sent.
 */
data class SpreedlyPaymentMethod(
    @SerializedName("token")
    var token: String? = null,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("address1")
    var address1: String? = null,

    @SerializedName("address2")
    var address2: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("zip")
    var zip: String? = null,

    @SerializedName("month")
    var month: Int? = null,

    @SerializedName("year")
    var year: Int? = null,

    @SerializedName("last_four_digits")
    var lastFourDigits: String? = null,

    @SerializedName("card_type")
    var cardType: SpreedlyCardType? = null,

    @SerializedName("errors")
    var errors: List<SpreedlyVaultError>? = null
)
