/*
 * Passes the error body and ApiError to errorAction, then always returns false, so this handler
 * never marks a matched error as consumed.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

class ErrorBodyCodeHandler(private val action: ErrorBodyCodeAction) : (ApiErrorProvider<out ApiError>, ApiError) -> Boolean {
    override fun invoke(errorBody: ApiErrorProvider<out ApiError>, apiError: ApiError): Boolean {
        action.errorAction(errorBody, apiError)
        return false
    }
}
