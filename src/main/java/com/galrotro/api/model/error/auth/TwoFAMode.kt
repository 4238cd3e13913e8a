/*
 * Lists the two-factor modes; Gson maps the JSON values "app" and "sms" to them.
 */
package com.galrotro.api.model.error.auth

import com.google.gson.annotations.SerializedName

enum class TwoFAMode {
    @SerializedName("app")
    APP,

    @SerializedName("sms")
    SMS,
}
