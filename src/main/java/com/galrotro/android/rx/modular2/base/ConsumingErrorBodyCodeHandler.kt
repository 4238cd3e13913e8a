/*
 * Handles a matched error code by passing the error body and ApiError to the action's errorAction,
 * then returns consumeError as the consumed flag.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

class ConsumingErrorBodyCodeHandler(private val action: ConsumingErrorBodyCodeAction) : (ApiErrorProvider<out ApiError>, ApiError) -> Boolean {
    override fun invoke(errorBody: ApiErrorProvider<out ApiError>, apiError: ApiError): Boolean {
        action.errorAction(errorBody, apiError)
        return action.consumeError
    }
}
