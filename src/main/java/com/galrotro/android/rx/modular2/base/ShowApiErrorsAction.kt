/*
 * When invoked, appends an ApiErrorsModule that shows every received ApiError through the given
 * receiver. The module uses the builder's errorBodyDelegate as read at invoke time.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.rx.modular2.ApiErrorsModule

private data class ShowApiErrorsAction(
    private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
    private val apiErrorReceiver: ApiErrorReceiver,
) : () -> Unit {
    override fun invoke() {
        builder.modules.add(
            ApiErrorsModule(
                errorBodyDelegate = builder.errorBodyDelegate,
            ) { _, apiErrors ->
                apiErrors.forEach(apiErrorReceiver::showError)
                false
            },
        )
    }
}
