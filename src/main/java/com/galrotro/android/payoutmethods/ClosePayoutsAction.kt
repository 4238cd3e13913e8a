/*
 * Callable action that forwards a close request to the fragment's bridge.
 */
package com.galrotro.android.payoutmethods

internal class ClosePayoutsAction(private val fragment: PayoutMethodFragment) : () -> Unit {

    override fun invoke() {
        fragment.bridge.onClosePayouts()
    }
}
