/*
 * When invoked, appends an ApiErrorsModule that passes every received ApiError to the receiver's
 * showError. The handler then returns the flag chosen at construction instead of a fixed false.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.rx.modular2.ApiErrorsModule

private data class ShowApiErrorsConsumeAction(
    private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
    private val apiErrorReceiver: ApiErrorReceiver,
    private val consumeError: Boolean,
) : () -> Unit {
    override fun invoke() {
        builder.modules.add(
            ApiErrorsModule(
                errorBodyDelegate = builder.errorBodyDelegate,
            ) { _, apiErrors ->
                apiErrors.forEach(apiErrorReceiver::showError)
                // With consumeError = true, the handler returns true after showing the errors,
                // even when the list is empty.
                consumeError
            },
        )
    }
}
