/*
 * Keeps the edit-marketplace data given at construction and passes it unchanged to the view, which
 * opens the edit marketplace bottom sheet.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

internal class OpenEditMarketPlaceSheetAction(
    private val listingData: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData,
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.openEditMarketPlaceBottomSheet(listingData)
    }
}
