/*
 * When invoked, registers a NextActionModule on the shared builder. The module's action passes
 * each value it receives to the success callback and then returns false. The callback only takes
 * effect once this invoke has run against the builder.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.NextActionModule

private data class OnAnalyticsSuccessAction(
    private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
    private val onSuccessAction: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Every invoke appends a new module, so the builder's module list grows by one per call.
        builder.modules.add(
            NextActionModule(
                action = { value ->
                    onSuccessAction(value)
                    false
                },
            ),
        )
    }
}
