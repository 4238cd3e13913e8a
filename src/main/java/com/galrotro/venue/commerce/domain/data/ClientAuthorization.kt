/*
 * Holds the SDK client id and secret, and hides both from toString.
 */
package com.galrotro.venue.commerce.domain.data

data class ClientAuthorization(
    val sdkClientId: String,
    val sdkClientSecret: String,
) {
    override fun toString(): String {
        return "REDACTED"
    }
}
