/*
 * A stateless singleton that closes the listing transfer bottom sheet, making the same view call
 * as the after-edit action.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object CloseListingTransferSheetAfterTransferAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.closeListingTransferBottomSheet()
    }
}
