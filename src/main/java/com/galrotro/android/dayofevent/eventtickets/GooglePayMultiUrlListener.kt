/*
 * Callback for the group-level passes sheet. It hands the selected multi-pass URL to the
 * fragment's presenter, then hides the sheet.
 */
package com.galrotro.android.dayofevent.eventtickets

internal class GooglePayMultiUrlListener(
    private val dialog: GooglePayPassesBottomSheetDialog,
    private val fragment: EventTicketsFragment,
    private val ticketGroups: List<*>,
    private val multiUrl: String?
) : (String) -> Unit {
    override fun invoke(multiUrlClick: String) {
        fragment.presenter.onMultiplePassesSelected(multiUrlClick)
        dialog.hide()
    }
}
