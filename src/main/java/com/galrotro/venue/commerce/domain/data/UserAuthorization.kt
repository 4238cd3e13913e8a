/*
 * Holds a user's access token as a ProtectedString rather than a plain String.
 */
package com.galrotro.venue.commerce.domain.data

import com.galrotro.api.gson.ProtectedString

data class UserAuthorization(
    val accessToken: ProtectedString,
)
