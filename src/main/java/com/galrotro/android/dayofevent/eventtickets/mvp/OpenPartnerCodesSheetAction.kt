/*
 * Opens the partner codes bottom sheet on the view for the single listing given at construction.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings

internal class OpenPartnerCodesSheetAction(
    private val listing: EventTicketListings.Listing,
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.openPartnerCodesBottomSheet(listing)
    }
}
