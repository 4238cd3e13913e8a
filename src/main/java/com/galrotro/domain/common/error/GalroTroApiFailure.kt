package com.galrotro.domain.common.error

import com.galrotro.domain.common.model.error.ApiError

/**
 * A generic failure response
 *
 * @see GalroTroApiFailureOnly
 * a simple pass through implementation for when this functionality is needed separately
 */
interface GalroTroApiFailure {

    val failure: Failure

    /**
     * Generic modeling of network/API failures
     *
     * Provides an easy type safe way to check the [GalroTroApiFailure.failure] parameter.
     */
    sealed class Failure {
        object NetworkTimeout : Failure()
        data class ApiDrivenErrorMessage(val error: ApiError) : Failure()
        /**
         * Carries the status code with the raw message and body, either of which may be null when
         * the response lacks them.
         */
        data class HttpErrorCode(val code: Int, val message: String?, val body: String?) : Failure()
        /**
         * Catch-all that keeps the original throwable for anything not matched by the other cases.
         */
        data class Unknown(val backing: Throwable) : Failure()
    }
}
