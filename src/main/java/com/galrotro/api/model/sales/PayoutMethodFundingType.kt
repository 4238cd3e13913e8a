/*
 * Payout funding kinds; Gson reads and writes each constant as the JSON string in its annotation.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class PayoutMethodFundingType {
    @SerializedName("email")
    EMAIL,

    @SerializedName("mobile_phone")
    PHONE,

    @SerializedName("venmo")
    VENMO,

    @SerializedName("bank")
    BANK,

    @SerializedName("sro_account_credit")
    SRO_ACCOUNT_CREDIT
}
