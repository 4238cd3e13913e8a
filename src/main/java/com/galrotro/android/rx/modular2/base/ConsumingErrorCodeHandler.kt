/*
 * Runs the action's errorAction, ignoring both arguments, and returns consumeError, so the
 * caller's flag decides whether the matched error counts as consumed.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

class ConsumingErrorCodeHandler(private val action: ConsumingErrorCodeAction) : (ApiErrorProvider<out ApiError>, ApiError) -> Boolean {
    override fun invoke(errorBody: ApiErrorProvider<out ApiError>, apiError: ApiError): Boolean {
        action.errorAction()
        return action.consumeError
    }
}
