package com.galrotro.domain.common.error

import com.galrotro.domain.common.model.error.ApiError

/**
 * A failure response that requires a user to be logged in.
 *
 * @see GalroTroRestrictedApiFailureOnly
 * a simple pass through implementation for when this functionality is needed separately
 */
interface GalroTroRestrictedApiFailure {

    val failure: Failure

    /**
     * Generic modeling of network/API failures
     *
     * Provides an easy type safe way to check the [GalroTroRestrictedApiFailure.failure] parameter.
     */
    sealed class Failure {
        object NetworkTimeout : Failure()
        /**
         * Only this failure set has Unauthorized, so callers must handle a logged-out user
         * separately from other errors.
         */
        object Unauthorized : Failure()
        data class ApiDrivenErrorMessage(val error: ApiError) : Failure()
        /**
         * Status code plus raw message and body, each nullable.
         */
        data class HttpErrorCode(val code: Int, val message: String?, val body: String?) : Failure()
        data class Unknown(val backing: Throwable) : Failure()
    }
}
