/*
 * Enumerates the sources a support request can name.
 */
package com.galrotro.android.support.api.model

import com.google.gson.annotations.SerializedName

enum class SupportSource {
    /**
     * Gson reads and writes this value as account_settings.
     */
    @SerializedName("account_settings") SETTINGS
}
