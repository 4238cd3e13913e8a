/*
 * Declares the tracking calls for the event tickets screen: screen and widget views, ticket and
 * group displays, and taps on sell, send, partner-code, wallet-pass and help actions. It extends
 * GenericContentAnalytics and restates its two generic-content callbacks, so one implementation
 * handles both ticket-specific and shared generic-list events.
 */
package com.galrotro.android.dayofevent.eventtickets.analytics

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.domain.common.model.content.GenericContent

internal interface EventTicketsAnalytics : GenericContentAnalytics {
    /**
     * eventTicketsResponse defaults to null, so a view can be reported with only the event id; a
     * default declared on an interface applies to calls through this type and cannot be restated
     * in an override.
     */
    fun trackScreenView(eventId: String?, eventTicketsResponse: EventTicketsResponse? = null)
    fun trackWidgetLoad(widgetData: DayOfEventData.Content<WidgetsResponse>)
    fun trackWidgetClick(widgetData: WidgetView.Companion.WidgetData)

    fun onShown(
        model: EpoxyModel<*>,
        eventId: String?
    )

    fun onScreenShown(
        eventId: String,
        ticketGroup: EventTicketGroup,
    )

    /**
     * Unlike onScreenShown and onTicketShown, eventId is nullable here, so implementations must
     * cope with a missing id.
     */
    fun onOpenTicket(
        eventId: String?,
        eventTicket: EventTicket,
        ticketGroup: EventTicketGroup
    )

    fun onTicketShown(
        eventId: String,
        ticketGroup: EventTicketGroup,
        ticket: EventTicket,
        hasGooglePayPasses: Boolean,
    )

    fun onListingTransferActionClick(data: ListingTransferData, action: ListingTransferData.Action)
    fun onClickSell(ticketGroup: EventTicketGroup)
    fun onClickSend(ticketGroup: EventTicketGroup)
    fun onClickLyft(widgetContext: GenericContentContext.Widgets)
    fun onPartnerCodeShow()
    fun onPartnerCodeCopy()
    fun onMorePartnerCodesClicked()
    fun onGooglePayPassesClicked(eventId: String, ticketGroup: EventTicketGroup?)
    fun onClickGenericListViewMore(contentContext: GenericContentContext)
    /**
     * data is nullable; a value can be built from a loaded response with HelpAnalyticsData.from.
     */
    fun onHelpfulLinkClick(action: EventTicketsResponse.Action, data: HelpAnalyticsData?)

    override fun onClickGenericContent(
        contentContext: GenericContentContext,
        action: GenericContent.Item.ItemAction.Action?
    )
    override fun onClickTrackingHeart(contentContext: GenericContentContext, isTracking: Boolean)
}
