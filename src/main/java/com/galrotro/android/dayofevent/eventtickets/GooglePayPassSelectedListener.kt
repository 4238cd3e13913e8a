/*
 * Callback for the ticket-level passes sheet. When a single ticket is tapped, it hands that ticket
 * to the fragment's presenter and then hides the sheet.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class GooglePayPassSelectedListener(
    private val dialog: GooglePayPassesTicketBottomSheetDialog,
    private val fragment: EventTicketsFragment,
    private val group: EventTicketGroup,
    private val multiUrl: String?
) : (EventTicket) -> Unit {
    override fun invoke(eventTicket: EventTicket) {
        // send eventTicket to presenter
        fragment.presenter.onGooglePayPassSelected(eventTicket)
        // Hiding comes after the presenter call, so the presenter already has the choice when the
        // sheet goes away.
        dialog.hide()
    }
}
