/*
 * No-argument callback that does nothing when invoked, for callers that require a function.
 */
package com.galrotro.android.payoutmethods

private object PayoutInfoEntryNoop : () -> Unit {

    override fun invoke() {
        // Empty
    }
}
