/*
 * Lists transaction kinds, with each constant bound by SerializedName to the lowercase snake_case
 * string that Gson reads and writes.
 */
package com.galrotro.api.model.transactions

import com.google.gson.annotations.SerializedName

enum class TransactionType {
    @SerializedName("purchase")
    PURCHASE,

    @SerializedName("transfer")
    TRANSFER,

    @SerializedName("sale")
    SALE,

    @SerializedName("listing")
    LISTING,

    @SerializedName("user_ingestion")
    USER_INGESTION,

    @SerializedName("third_party_fulfillment")
    THIRD_PARTY_FULFILLMENT
}
