/*
 * Passes the captured transfer-sell model to the view so it can bring its listing transfer bottom
 * sheet in line with that model.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController

internal class SyncTransferSellSheet(private val model: EventTicketsTransferSellController.Model) : Function1<EventTicketsView, Unit> {
    override operator fun invoke(view: EventTicketsView) {
        view.syncListingTransferBottomSheet(
            transferSellModel = model
        )
    }
}
