/*
 * Declares what the event tickets view can ask of its presenter. It covers setting the event and
 * seeding already-loaded content, reloading, and responding to taps on tickets, PDFs, send and
 * sell flows, Google Pay passes, listing transfers, venue ordering, helpful links and widget
 * lists. Through its parent interfaces it also attaches to an EventTicketsView and serves the
 * marketplace-edit bottom sheet.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig

interface EventTicketsPresenter : Presenter<EventTicketsView>,
    TicketSaleEditMarketplaceBottomSheetDialog.EditMarketPlacePresenter {

    fun setEventId(eventId: String)
    fun setInitialData(content: EventTicketContent)

    fun reload()

    /**
     * The ticket is nullable, so a tap can refer to a whole group with no single ticket chosen.
     */
    fun onItemTapped(ticketGroup: EventTicketGroup, ticket: EventTicket?)

    fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup)

    fun openPdf(ticketGroup: EventTicketGroup)

    fun navigateToSend(ticketGroup: EventTicketGroup, tickets: List<EventTicket>)

    /**
     * Selling takes the full tickets response as parent, not just the group and its chosen
     * tickets.
     */
    fun navigateToSell(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>)

    fun navigateToAdditionalNotes(eventId: String?, ticketGroup: EventTicketGroup)

    fun setMapData(mapData: EventTicketsViewModel.MapData)

    /**
     * Either Lyft value may be null on its own, for example a cost estimate with no ETA.
     */
    fun updateLyftData(costEstimate: LyftCostEstimate?, eta: LyftEta?)

    fun onGooglePayPassesClicked(action: EventTicketsResponse.Action)

    /**
     * Only the banner data and items are required; the widget and event id may be absent.
     */
    fun onGenericListViewMoreClicked(
        widget: WidgetsResponse.Widget?,
        eventId: String?,
        bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
        items: List<WidgetsResponse.Widget.GenericList.Item>,
    )

    fun onReturnTicketsClicked(url: String)

    /**
     * The URL is nullable, so a multi-pass selection may arrive with no link.
     */
    fun onMultiplePassesSelected(multiUrl: String?)

    fun onGooglePayPassSelected(eventTicket: EventTicket)

    fun onGooglePayPassGroupSelected(eventTicketGroup: EventTicketGroup)

    fun onListingTransferActionClick(data: ListingTransferData, action: ListingTransferData.Action)

    fun onTransferListingMultiActionClick(data: ListingTransferData)

    fun listingTransferBottomSheetClosed()

    fun onVenueNextItemClicked(config: VenueNextConfig)

    fun navigateToHelpfulLink(action: EventTicketsResponse.Action)

    fun openTransferManager(event: Event, ticketGroups: List<TicketGroup>)

    fun openTransferDetails(event: Event, ticket: Ticket)
}
