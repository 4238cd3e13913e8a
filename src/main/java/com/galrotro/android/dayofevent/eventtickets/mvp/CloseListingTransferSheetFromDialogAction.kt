package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * Closes the listing transfer sheet when triggered from a dialog.
 */
internal object CloseListingTransferSheetFromDialogAction : (EventTicketsView) -> Unit {
    override fun invoke(it: EventTicketsView) {
        it.closeListingTransferBottomSheet()
    }
}
