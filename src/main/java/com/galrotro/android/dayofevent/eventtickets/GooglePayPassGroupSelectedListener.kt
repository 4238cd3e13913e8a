/*
 * Callback for the group-level passes sheet. It reports the tapped ticket group to the fragment's
 * presenter and then hides the sheet, so each selection closes it.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class GooglePayPassGroupSelectedListener(
    private val dialog: GooglePayPassesBottomSheetDialog,
    private val fragment: EventTicketsFragment,
    private val ticketGroups: List<*>,
    private val multiUrl: String?
) : (EventTicketGroup) -> Unit {
    override fun invoke(eventTicketGroup: EventTicketGroup) {
        fragment.presenter.onGooglePayPassGroupSelected(eventTicketGroup)
        dialog.hide()
    }
}
