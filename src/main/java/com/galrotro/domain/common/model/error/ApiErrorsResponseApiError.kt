package com.galrotro.domain.common.model.error

/**
 * The error body {"errors": [...]} of the API; subclasses add fields of their own.
 */
open class ApiErrorsResponseApiError : ApiErrorProvider<ApiError> {
    override var errors: List<ApiError> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so a subclass instance never equals a plain one, even with the same
        // errors.
        if (javaClass != other?.javaClass) return false
        other as ApiErrorsResponseApiError
        return errors == other.errors
    }

    /**
     * Uses only errors, in step with equals.
     */
    override fun hashCode(): Int = errors.hashCode()

    override fun toString(): String = "ApiErrorsResponseApiError{errors=$errors}"
}
