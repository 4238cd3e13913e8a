package com.galrotro.android.rx.modular2.base

/**
 * Adapts a CompletedAction to the () -> Boolean form that CompletedActionModule takes.
 */
class CompletedActionHandler(private val action: CompletedAction) : () -> Boolean {
    override fun invoke(): Boolean {
        // The callback always runs; the action's flag decides whether completion is consumed.
        action.onCompleted()
        return action.consumeCompleted
    }
}
