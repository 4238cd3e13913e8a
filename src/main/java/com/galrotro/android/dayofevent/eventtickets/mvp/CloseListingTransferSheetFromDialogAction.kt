/*
 * A stateless singleton that closes the listing transfer bottom sheet when invoked with a view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object CloseListingTransferSheetFromDialogAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.closeListingTransferBottomSheet()
    }
}
