/*
 * Wraps any function with the error-code handler signature in a named class; invoke forwards both
 * arguments and returns the function's result unchanged.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

class ErrorCodeReference(private val function: (ApiErrorProvider<out ApiError>, ApiError) -> Boolean) : (ApiErrorProvider<out ApiError>, ApiError) -> Boolean {
    override fun invoke(errorBody: ApiErrorProvider<out ApiError>, apiError: ApiError) = function(errorBody, apiError)
}
