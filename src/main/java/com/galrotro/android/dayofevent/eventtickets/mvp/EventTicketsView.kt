/*
 * Defines the contract the presenter uses to drive the event tickets screen. A whole
 * EventTicketsViewModel arrives through setModel, and every other member is a one-shot command:
 * open a bottom sheet, a URL or passes, or show or hide snackbars and progress. Progress and the
 * PDF loading snackbar each come as a matching show and hide pair.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import android.net.Uri
import androidx.annotation.StringRes

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.mvp.view.UIView

interface EventTicketsView : UIView {
    fun setModel(eventTicketsViewModel: EventTicketsViewModel)

    fun openReturnTickets(url: String)

    fun openPdfBottomSheet(ticketGroups: List<EventTicketGroup>)

    fun openGooglePayPassesBottomSheet(ticketGroups: List<EventTicketGroup>, multiUrl: String?)

    fun openGooglePayPassesGroupBottomSheet(group: EventTicketGroup, multiUrl: String?)

    fun openGooglePayPasses(uri: Uri)

    fun openListingTransferBottomSheet(listingTransferData: ListingTransferData)

    fun openPartnerCodesBottomSheet(listing: EventTicketListings.Listing)

    fun showGooglePayPassesError()

    /**
     * Both snackbar methods take an Android string resource ID, not text, and the command objects
     * in this package pass R.string values.
     */
    fun showSuccessSnackbar(@StringRes stringRes: Int)

    fun showErrorSnackbar(@StringRes stringRes: Int)

    fun showProgress()

    fun showPdfLoadingSnackbar()

    fun hideProgress()

    fun hidePdfLoadingSnackbar()

    fun closeListingTransferBottomSheet()

    fun openEditMarketPlaceBottomSheet(data: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData)

    fun syncListingTransferBottomSheet(transferSellModel: EventTicketsTransferSellController.Model)

    /**
     * These sync methods update a sheet's state after it has opened. The MarketplaceEdit objects
     * call syncEditMarketplaceBottomSheet with LOADING, ERROR or DONE.
     */
    fun syncEditMarketplaceBottomSheet(state: TicketSaleEditMarketplaceBottomSheetDialog.State)

    fun prepMapWidgetHoverView(directions: WidgetsResponse.Widget.Directions)
}
