/*
 * When invoked, appends a CompletedActionModule to the builder whose action runs the completion
 * callback and then returns false.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError

import com.galrotro.domain.common.model.error.ApiErrorProvider

import com.galrotro.android.rx.modular2.CompletedActionModule

private data class OnCompletedAction(
    private val builder: GalroTroSubscriber2.Builder<Any?, ApiErrorProvider<out ApiError>>,
    private val onCompleted: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Each invoke adds one more module, so the callback is registered once per call.
        builder.modules.add(
            CompletedActionModule(
                action = {
                    onCompleted()
                    false
                },
            ),
        )
    }
}
