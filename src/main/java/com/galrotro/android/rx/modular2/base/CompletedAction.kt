package com.galrotro.android.rx.modular2.base

import com.galrotro.android.rx.modular2.CompletedActionModule

/**
 * Invoking this registers a module on the builder; each call adds another module, so invoking
 * twice registers the completion handler twice.
 */
class CompletedAction(private val builder: GalroTroSubscriber2.Builder, val onCompleted: () -> Unit, val consumeCompleted: Boolean) : () -> Unit {
    override fun invoke() {
        builder.modules.add(CompletedActionModule(CompletedActionHandler(this)))
    }
}
