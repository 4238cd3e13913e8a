/*
 * Groups the user and client credentials into one value.
 */
package com.galrotro.venue.commerce.domain.data

data class Authorization(
    val user: UserAuthorization,
    val client: ClientAuthorization,
)
