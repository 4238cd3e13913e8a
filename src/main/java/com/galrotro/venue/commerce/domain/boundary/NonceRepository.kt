package com.galrotro.venue.commerce.domain.boundary

import com.galrotro.api.gson.ProtectedString
import io.reactivex.Single

/**
 * Client functionality necessary to acquire a nonce from a payment tokenizing service
 */
interface NonceRepository {
    /**
     * @return a [Single] emitting a [ProtectedString] nonce for a [token] using [domainSlug]
     */
    fun findByToken(
        token: ProtectedString,
        domainSlug: String
    ): Single<ProtectedString>

}
