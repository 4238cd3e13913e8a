/*
 * Handles a failed marketplace edit by moving the edit-marketplace sheet to ERROR first, then
 * showing the network-issue error snackbar. One stateless instance serves every call.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

internal object MarketplaceEditError : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.ERROR)
        view.showErrorSnackbar(stringRes = R.string.sg_error_network_issue)
    }
}
