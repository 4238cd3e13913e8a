/*
 * Handles a completed marketplace edit by marking the edit-marketplace sheet DONE, then showing
 * the edit-listing success snackbar. One stateless object serves every call.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

internal object MarketplaceEditSuccess : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.DONE)
        view.showSuccessSnackbar(R.string.sg_edit_listing_success)
    }
}
