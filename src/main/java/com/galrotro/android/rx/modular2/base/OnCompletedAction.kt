package com.galrotro.android.rx.modular2.base

import com.galrotro.android.rx.modular2.CompletedActionModule

@ConsistentCopyVisibility
private data class OnCompletedAction(
    private val builder: GalroTroSubscriber2.Builder,
    private val onCompleted: () -> Unit,
) : () -> Unit {
    /**
     * Registers a completion module that runs the callback when the stream completes.
     */
    override fun invoke() {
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
