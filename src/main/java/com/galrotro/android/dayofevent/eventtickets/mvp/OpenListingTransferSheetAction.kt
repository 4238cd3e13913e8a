/*
 * Passes the listing transfer data given at construction straight to the view, which opens the
 * listing transfer bottom sheet.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData

internal class OpenListingTransferSheetAction(
    private val data: ListingTransferData,
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.openListingTransferBottomSheet(data)
    }
}
