package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * A card as sent to the vault. [email] and [data] travel beside the card in the request, not in
 * it, so they are not serialized here.
 */
data class SpreedlyCreditCard(
    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("number")
    var number: String? = null,

    @SerializedName("verification_value")
    var verificationValue: String? = null,

    @SerializedName("month")
    var month: Int? = null,

    @SerializedName("year")
    var year: Int? = null,

    @SerializedName("card_type")
    var spreedlyCardType: SpreedlyCardType? = null,

    @SerializedName("address1")
    var address1: String? = null,

    @SerializedName("address2")
    var address2: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("zip")
    var zip: String? = null,

    @SerializedName("country")
    var country: String? = null,

    @Transient
    var email: String? = null,

    @Transient
    var data: Any? = null
)
