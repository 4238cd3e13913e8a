package com.galrotro.venue.commerce.domain.boundary

import com.galrotro.api.gson.ProtectedString
import com.galrotro.venue.commerce.domain.data.Authorization
import com.galrotro.venue.commerce.domain.data.ClientAuthorization
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Data structure describing functions and relationships between partner and system objects ultimately resulting in
 * an authorized association
 */
interface PartnerAuthRepository {
    /**
     * Create a new [com.galrotro.venue.commerce.domain.data.Authorization] from [clientAuthorization]
     */
    fun createCurrentAuthorization(token: ProtectedString, config: String, clientAuthorization: ClientAuthorization): Completable

    /**
     * @return a [Single] emitting the current [Authorization] or pops an [AuthorizationError]
     */
    fun getCurrentAuthorization(): Single<Authorization>

    /**
     * Turn the current [Authorization] off.
     */
    fun deleteCurrentAuthorization(): Completable

    /**
     * Data structure describing expected failure modes
     */
    sealed class AuthorizationError: RuntimeException() {
        /**
         * An unexpected inability to check or supply [Authorization]
         *
         * @property backing
         */
        data class UnknownError(val backing: Throwable): AuthorizationError()

        /**
         * When we do not have an [Authorization] defined accessible to the system
         */
        object MissingAuthorization: AuthorizationError()
    }
}
