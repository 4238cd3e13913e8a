/*
 * Passes a string resource id from a failed link launch on to the fragment's error display.
 */
package com.galrotro.android.dayofevent.transfer.accept

class LaunchLinkErrorCallback(private val fragment: TransferAcceptFragment) : (Int) -> Unit {

    override fun invoke(messageId: Int) {
        fragment.showError(messageId)
    }
}
