/*
 * Whenever transfers change, asks the injected notifier to update day-of-event data.
 */
package com.galrotro.android.sdk.ui

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.transfers.TransfersListener

class SdkTransferInitiationUiModuleTransfersListener(
    private val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier
) : TransfersListener {
    override fun onTransfersChanged() {
        dayOfEventUpdateNotifier.update()
    }
}
