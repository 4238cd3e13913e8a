/*
 * When invoked, appends an ApiErrorsModule, built with the builder's errorBodyDelegate, whose
 * handler ignores the provider and errors, runs the callback and returns the stored flag.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.ApiErrorsModule

private data class OnApiErrorsConsumeAction(
    private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
    private val onApiErrors: () -> Unit,
    private val consumeError: Boolean,
) : () -> Unit {
    override fun invoke() {
        builder.modules.add(
            ApiErrorsModule(
                errorBodyDelegate = builder.errorBodyDelegate,
            ) { _, _ ->
                onApiErrors.invoke()
                // The result comes from the constructor, so with consumeError = true every handled
                // call returns true, and with false it matches OnApiErrorsAction.
                consumeError
            },
        )
    }
}
