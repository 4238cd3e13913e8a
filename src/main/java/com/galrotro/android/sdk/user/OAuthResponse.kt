/*
 * Builds a response from the query parameters of an OAuth redirect Intent's data URI. It holds the
 * authorization code, wrapped as a ProtectedString, or an error and its description.
 */
package com.galrotro.android.sdk.user

import android.content.Intent
import com.galrotro.api.gson.ProtectedString

data class OAuthResponse(
    val code: ProtectedString?,
    val error: String? = null,
    val errorDescription: String? = null,
) {
    /**
     * Only error decides this, so a response that carries just a description does not count as an
     * error.
     */
    fun hasError(): Boolean = error != null

    companion object {
        @JvmStatic
        fun from(intent: Intent): OAuthResponse? {
            val code = intent.data?.getQueryParameter("code")
            val error = intent.data?.getQueryParameter("error")
            val errorDescription = intent.data?.getQueryParameter("error_description")

            // Null when none of the three parameters is present, for example when the intent has
            // no data URI.
            return if (code != null || error != null || errorDescription != null) {
                OAuthResponse(code?.let { ProtectedString(it) }, error, errorDescription)
            } else {
                null
            }
        }
    }
}
