/*
 * Opens the PDF bottom sheet on the view with the list of ticket groups given at construction.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class OpenPdfBottomSheetAction(
    private val ticketGroups: List<EventTicketGroup>,
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.openPdfBottomSheet(ticketGroups)
    }
}
