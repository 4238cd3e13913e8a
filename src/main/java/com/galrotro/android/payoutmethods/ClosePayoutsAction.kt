package com.galrotro.android.payoutmethods

/**
 * Closes the payout flow through the fragment's bridge.
 */
private class ClosePayoutsAction(private val fragment: PayoutMethodFragment) : () -> Unit {

    override fun invoke() {
        fragment.bridge.onClosePayouts()
    }
}
