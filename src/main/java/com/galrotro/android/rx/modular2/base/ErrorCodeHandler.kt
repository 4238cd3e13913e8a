/*
 * Runs the no-argument errorAction, ignoring both arguments, and always returns false, leaving the
 * matched error unconsumed.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

class ErrorCodeHandler(private val action: ErrorCodeAction) : (ApiErrorProvider<out ApiError>, ApiError) -> Boolean {
    override fun invoke(errorBody: ApiErrorProvider<out ApiError>, apiError: ApiError): Boolean {
        action.errorAction()
        return false
    }
}
