/*
 * Closes the view's listing transfer bottom sheet when applied to an EventTicketsView.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object CloseListingTransferSheetAfterEditAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.closeListingTransferBottomSheet()
    }
}
