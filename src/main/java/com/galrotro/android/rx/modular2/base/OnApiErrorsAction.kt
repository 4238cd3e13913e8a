/*
 * When invoked, appends an ApiErrorsModule to the builder that runs a no-argument callback for API
 * errors. The handler ignores both the provider and the error list.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.ApiErrorsModule

private data class OnApiErrorsAction(
    private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
    private val onApiErrors: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        builder.modules.add(
            ApiErrorsModule(
                errorBodyDelegate = builder.errorBodyDelegate,
            ) { _, _ ->
                onApiErrors.invoke()
                // Fixed result; OnApiErrorsConsumeAction returns a caller-chosen flag instead.
                false
            },
        )
    }
}
