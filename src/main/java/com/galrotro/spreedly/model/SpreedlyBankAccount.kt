package com.galrotro.spreedly.model

import com.galrotro.api.gson.ProtectedString
import com.google.gson.annotations.SerializedName

/**
 * A bank account as sent to the vault for payouts; the numbers stay redacted in toString.
 */
data class SpreedlyBankAccount(
    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("bank_routing_number")
    var routingNumber: ProtectedString,

    @SerializedName("bank_account_number")
    var accountNumber: ProtectedString,

    @SerializedName("phone_number")
    var phoneNumber: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("address1")
    var accountAddress1: String? = null,

    @SerializedName("address2")
    var accountAddress2: String? = null,

    @SerializedName("city")
    var accountCity: String? = null,

    @SerializedName("state")
    var accountState: String? = null,

    @SerializedName("zip")
    var accountPostalCode: String? = null
)
