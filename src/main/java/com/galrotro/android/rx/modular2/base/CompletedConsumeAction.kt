/*
 * Wraps a completion callback together with a fixed Boolean result.
 */
package com.galrotro.android.rx.modular2.base

private data class CompletedConsumeAction(
    private val onCompleted: () -> Unit,
    private val consumeCompleted: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // The callback runs before the flag is returned, so it runs whatever the flag's value.
        onCompleted()
        return consumeCompleted
    }
}
