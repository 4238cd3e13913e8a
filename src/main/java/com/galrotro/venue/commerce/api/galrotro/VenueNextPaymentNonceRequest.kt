/*
 * Gson request body asking for a payment nonce for one domain slug.
 */
package com.galrotro.venue.commerce.api.galrotro

import com.google.gson.annotations.SerializedName

data class VenueNextPaymentNonceRequest(
    @SerializedName("domain_slug") val domainSlug: String
)
