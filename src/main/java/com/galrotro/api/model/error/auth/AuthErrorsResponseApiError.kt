/*
 * Adds auth-specific error data to the errors response, and includes that data in equality and
 * hashing on top of the parent's.
 */
package com.galrotro.api.model.error.auth

import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError

class AuthErrorsResponseApiError : ApiErrorsResponseApiError() {
    @JvmField
    var data: AuthApiErrorData? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match means a subclass instance never equals this type, which keeps
        // equals symmetric.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as AuthErrorsResponseApiError
        return data == other.data
    }

    /**
     * Starts from the parent hash and mixes in data with the usual 31 multiplier. Null data adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }
}
