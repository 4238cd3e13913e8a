package com.galrotro.android.rx.modular2.base

import com.galrotro.android.rx.modular2.NextActionModule

/**
 * Registers a next-value module on the builder that forwards each value to the callback.
 */
@ConsistentCopyVisibility
private data class OnAnalyticsSuccessAction(
    private val builder: GalroTroSubscriber2.Builder,
    private val onSuccessAction: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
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
