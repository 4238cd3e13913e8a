/*
 * When invoked, appends an ApiErrorsModule to the builder whose handler passes the error provider
 * and the ApiError list straight to the callback. The module takes the builder's errorBodyDelegate
 * as it stands at invoke time.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.android.rx.modular2.ApiErrorsModule
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

private data class OnApiErrorsWithErrorsAction(
    private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
    private val onApiErrors: (ApiErrorProvider<out ApiError>, @JvmSuppressWildcards List<ApiError>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        builder.modules.add(
            ApiErrorsModule(
                errorBodyDelegate = builder.errorBodyDelegate,
            ) { provider, errors ->
                onApiErrors(provider, errors)
                // Always false here; OnApiErrorsWithErrorsConsumeAction lets the caller choose
                // this result.
                false
            },
        )
    }
}
