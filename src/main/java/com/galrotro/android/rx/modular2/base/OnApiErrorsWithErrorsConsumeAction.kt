/*
 * When invoked, appends an ApiErrorsModule whose handler hands the provider and ApiError list to
 * the callback. It then returns the flag fixed at construction. The errorBodyDelegate is read from
 * the builder at invoke time.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.android.rx.modular2.ApiErrorsModule
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

private data class OnApiErrorsWithErrorsConsumeAction(
    private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
    private val onApiErrors: (ApiErrorProvider<out ApiError>, @JvmSuppressWildcards List<ApiError>) -> Unit,
    private val consumeError: Boolean,
) : () -> Unit {
    override fun invoke() {
        builder.modules.add(
            ApiErrorsModule(
                errorBodyDelegate = builder.errorBodyDelegate,
            ) { provider, errors ->
                onApiErrors(provider, errors)
                // For example, consumeError = false gives the same result as
                // OnApiErrorsWithErrorsAction, while true makes the handler return true after the
                // callback.
                consumeError
            },
        )
    }
}
