/*
 * Lists the contact channel names, which Gson maps to lowercase JSON strings.
 */
package com.galrotro.android.support.api.model

import com.google.gson.annotations.SerializedName

enum class TypeMetaName {
    @SerializedName("chat")
    CHAT,

    @SerializedName("call")
    CALL,

    @SerializedName("email")
    EMAIL,
}
