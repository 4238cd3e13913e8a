/*
 * Wraps a payment nonce; toString is overridden so printing the object never shows it.
 */
package com.galrotro.venue.commerce.api.galrotro

data class VenueNextPaymentNonceResponse(
    val nonce: String
) {
    override fun toString(): String = "[redacted]"
}
