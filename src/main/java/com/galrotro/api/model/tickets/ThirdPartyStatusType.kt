/*
 * Lists the states a third-party status can report, each bound by Gson to its lowercase JSON
 * string.
 */
package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

enum class ThirdPartyStatusType {
    @SerializedName("pending")
    PENDING,

    @SerializedName("confirmed")
    CONFIRMED,

    @SerializedName("rejected")
    REJECTED,

    @SerializedName("fulfilled")
    FULFILLED,

    @SerializedName("exception")
    EXCEPTION,

    @SerializedName("unsupported")
    UNSUPPORTED
}
