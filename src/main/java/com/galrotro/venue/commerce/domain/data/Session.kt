/*
 * Immutable session record linking an event and domain slug to a currency name and configuration.
 */
package com.galrotro.venue.commerce.domain.data

data class Session(
    val id: String,
    val eventId: String,
    val domainSlug: String,
    val virtualCurrencyName: String,
    val configuration: String,
)
