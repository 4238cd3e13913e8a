/*
 * Puts the edit-marketplace sheet into LOADING, and unlike the error and success commands it shows
 * no snackbar.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

internal object MarketplaceEditLoading : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.LOADING)
    }
}
