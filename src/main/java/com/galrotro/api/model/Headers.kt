/*
 * Supplies the Authorization header name and builds its value as "token " followed by the access
 * token's nested value.
 */
package com.galrotro.api.model

import com.galrotro.api.model.auth.AccessToken

object Headers {

    /**
     * @see [buildGalroTroAuthorizationTokenHeader]
     */
    const val AUTHORIZATION = "Authorization"

    fun buildGalroTroAuthorizationTokenHeader(token: AccessToken): String {
        return "token ${token.value.value}"
    }
}
