package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * Forwards both arguments unchanged; the wrapped function's return value decides whether the error
 * is consumed.
 */
class ErrorCodeReference(private val function: (ApiErrorProvider, ApiError) -> Boolean) : (ApiErrorProvider, ApiError) -> Boolean {
    override fun invoke(errorBody: ApiErrorProvider, apiError: ApiError) = function(errorBody, apiError)
}
