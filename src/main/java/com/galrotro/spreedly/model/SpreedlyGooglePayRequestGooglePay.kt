package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * A Google Pay token with the billing details the sheet returned.
 */
data class SpreedlyGooglePayRequestGooglePay(
    @SerializedName("payment_data")
    var paymentData: SpreedlyGooglePayPaymentData,

    @SerializedName("full_name")
    var name: String?,

    @SerializedName("address1")
    var address1: String?,

    @SerializedName("address2")
    var address2: String?,

    @SerializedName("city")
    var city: String?,

    @SerializedName("state")
    var state: String?,

    @SerializedName("zip")
    var zip: String?,

    @SerializedName("country")
    var country: String?,

    @SerializedName("card_type")
    var cardType: SpreedlyCardType?,

    @SerializedName("phone_number")
    var phoneNumber: String?
)
