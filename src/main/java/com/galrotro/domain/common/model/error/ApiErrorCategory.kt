/*
 * Lists the error categories the API sends. Each constant is tied to its wire string, which is
 * used both by Gson and by the lookup from raw text.
 */
package com.galrotro.domain.common.model.error

import com.google.gson.annotations.SerializedName

enum class ApiErrorCategory(val apiValue: String) {

    @SerializedName("payment")
    PAYMENT("payment"),
    @SerializedName("delivery_method")
    DELIVERY_METHOD("delivery_method"),
    @SerializedName("shipping_address")
    SHIPPING_ADDRESS("shipping_address"),
    @SerializedName("contact")
    CONTACT("contact"),
    @SerializedName("product")
    PRODUCT("product"),
    @SerializedName("general")
    GENERAL("general"),
    @SerializedName("fatal")
    FATAL("fatal"),
    @SerializedName("identity")
    IDENTITY("identity"),
    @SerializedName("funding")
    FUNDING("funding"),
    @SerializedName("payout_method")
    PAYOUT_METHOD("payout_method"),
    @SerializedName("bank")
    BANK("bank"),
    @SerializedName("venmo")
    VENMO("venmo"),
    @SerializedName("discount")
    DISCOUNT("discount"),
    @SerializedName("acknowledgements")
    ACKNOWLEDGEMENTS("acknowledgements");

    companion object {

        @JvmStatic
        fun fromString(category: String?): ApiErrorCategory? {
            // Scans the constants in order. A null or unknown string gives null instead of
            // throwing as valueOf would.
            return values().find { it.apiValue == category }
        }

    }

}
