/*
 * Callback for the ticket-level passes sheet. It forwards the chosen multi-pass URL to the
 * fragment's presenter and then hides the sheet, so each choice both reports and closes.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class GooglePayGroupMultiUrlListener(
    private val dialog: GooglePayPassesTicketBottomSheetDialog,
    private val fragment: EventTicketsFragment,
    private val group: EventTicketGroup,
    private val multiUrl: String?
) : (String) -> Unit {
    override fun invoke(multiUrlClick: String) {
        // send multiUrlClick to presenter
        fragment.presenter.onMultiplePassesSelected(multiUrlClick)
        dialog.hide()
    }
}
