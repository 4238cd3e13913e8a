/*
 * Extends the legacy error response with a mutable list of coded errors, and its string form shows
 * that list.
 */
package com.galrotro.api.model.error

import com.galrotro.domain.common.model.error.CodedApiError

class LegacyApiErrorWithCodedApiErrors : LegacyApiErrorResponse() {
    @JvmField
    var errors: MutableList<CodedApiError> = ArrayList()
    override fun toString(): String {
        return "LegacyApiErrorWithErrors{" +
                "errors=" + errors +
                '}'
    }
}
