/*
 * Receives every UI callback from the epoxy-rendered ticket screen and sends it on to the
 * fragment's presenter, analytics, controllers or navigation. Most handlers log an analytics event
 * first and then delegate, so tracking still happens if the action fails later. Several handlers
 * read the current response from the fragment's viewModelRelay. When no response has loaded yet,
 * that value is null and event-scoped analytics are skipped. Direction-widget clicks go to the
 * fragment's map widget controller rather than the presenter.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.net.Uri
import android.view.MotionEvent
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Directions
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList
import com.galrotro.android.dayofevent.eventtickets.analytics.HelpAnalyticsData
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Type
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.mvp.hasTicketsWithGooglePay
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.navigation.ClickHandlerNavigatorImpl
import com.galrotro.android.dayofevent.orderstatus.OrderStatusDetailsFragment
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetIntentFactory
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.utilities.exhaustive
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup

internal class EventTicketsFragmentListener(
    private val fragment: EventTicketsFragment
) : EventTicketsEpoxyTransformer.Listener {

    override fun onGooglePayPassesClick(action: Action) {
        fragment.presenter.onGooglePayPassesClicked(action)
    }

    override fun onItemTapped(ticketGroup: EventTicketGroup, ticket: EventTicket?) {
        fragment.presenter.onItemTapped(ticketGroup, ticket)
    }

    override fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
        // The event id comes from the latest response and may be null before the first load.
        // Analytics receives it as is, and the presenter opens the ticket either way.
        fragment.analytics.onOpenTicket(fragment.response(fragment.viewModelRelay)?.eventId, eventTicket, ticketGroup)
        fragment.presenter.openTicket(eventTicket, ticketGroup)
    }

    override fun openSend(ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
        fragment.analytics.onClickSell(ticketGroup)
        fragment.presenter.navigateToSend(ticketGroup, tickets)
    }

    override fun openSell(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
        fragment.analytics.onClickSell(ticketGroup)
        fragment.presenter.navigateToSell(parent, ticketGroup, tickets)
    }

    override fun openAdditionalInfo(ticketGroup: EventTicketGroup) {
        fragment.presenter.navigateToAdditionalNotes(fragment.eventId, ticketGroup)
    }

    override fun openTransferManager(event: Event, ticketGroups: List<TicketGroup>) {
        fragment.presenter.openTransferManager(event, ticketGroups)
    }

    override fun openTransferDetails(event: Event, ticket: Ticket) {
        fragment.presenter.openTransferDetails(event, ticket)
    }

    override fun onClickHeader(data: OrderStatus) {
        // The header and details callbacks open the same order-status dialog. It uses the child
        // fragment manager, so the dialog's lifecycle is tied to this fragment.
        OrderStatusDetailsFragment.newInstance(fragment.eventId, data).show(fragment.childFragmentManager, null)
    }

    override fun onClickDetails(data: OrderStatus) {
        OrderStatusDetailsFragment.newInstance(fragment.eventId, data).show(fragment.childFragmentManager, null)
    }

    override fun onTrackClick(contentContext: GenericContentContext, isTracking: Boolean) {
        fragment.analytics.onClickTrackingHeart(contentContext, isTracking)
    }

    override fun onClick(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?) {

        fragment.analytics.onClickGenericContent(contentContext, action)

        // VenueNext actions go only to the presenter, and only when the action carries a config. A
        // VenueNext action without one is logged but otherwise ignored.
        if (action is GenericContent.Item.ItemAction.Action.VenueNext) {
            val config = action.meta?.venueNextConfig
            if (config != null) {
                fragment.presenter.onVenueNextItemClicked(config)
            }
        } else {
            // Every other action, including a null one, goes to the shared generic-content
            // handler. A fresh navigator is built per click from the fragment's custom tabs
            // controller and authenticated redirector. Any failure the handler reports shows the
            // generic unknown-error snackbar.
            GenericContentClickHandler.handleClick(
                fragment = fragment,
                navigator = ClickHandlerNavigatorImpl(fragment.customTabsController, fragment.authenticatedRedirector),
                data = action,
                onError = { fragment.showErrorSnackbar(R.string.sg_error_unknown) }
            )
        }
    }

    override fun onWeatherAttributionClicked() {
        fragment.customTabsController.safeOpen(fragment.activity!!, Uri.parse(fragment.requireContext().getString(R.string.sg_dark_sky_url)))
    }

    override fun onClickHelpfulLink(action: Action) {
        // The when lists every Type value plus null. Only CALENDAR is handled locally through the
        // fragment's calendar flow; all other values, including an unknown null type, go to the
        // presenter's helpful-link navigation.
        when (action.type) {
            Type.DIRECTIONS,
            Type.SUPPORT,
            Type.VIEW_PDF,
            Type.GOOGLE_PAY_PASSES,
            Type.VENUE_NEXT,
            Type.ENABLE_NOTIFICATIONS,
            Type.RETURN_TICKETS -> fragment.presenter.navigateToHelpfulLink(action)
            Type.CALENDAR -> fragment.onClickCalendar()
            null -> fragment.presenter.navigateToHelpfulLink(action)
        }.exhaustive

        // Analytics for helpful links are sent after navigation starts and need a loaded response
        // to build HelpAnalyticsData. With no response, the click still navigates but is not
        // tracked.
        fragment.response(fragment.viewModelRelay)?.let {
            fragment.analytics.onHelpfulLinkClick(action, HelpAnalyticsData.from(it))
        }
    }

    override fun onClick(data: ListingTransferData, action: ListingTransferData.Action) {
        fragment.analytics.onListingTransferActionClick(data, action)
        fragment.presenter.onListingTransferActionClick(data, action)
    }

    override fun onClickCollapsedButton(data: ListingTransferData) {
        fragment.presenter.onTransferListingMultiActionClick(data)
    }

    override fun onTicketShown(ticketGroup: EventTicketGroup, eventTicket: EventTicket) {
        // Returns early without logging when no response is loaded, so ticket impressions are only
        // recorded with a real event id.
        val eventId = fragment.response(fragment.viewModelRelay)?.eventId ?: return
        // The Google Pay flag is computed from the whole group, not from the single ticket shown.
        fragment.analytics.onTicketShown(eventId, ticketGroup, eventTicket, ticketGroup.hasTicketsWithGooglePay())
    }

    override fun onErrorRetryClick() = fragment.presenter.reload()

    override fun onClickLyft(widgetContext: GenericContentContext.Widgets) {
        fragment.analytics.onClickLyft(widgetContext)
    }

    override fun onLyftDataLoaded(costEstimate: LyftCostEstimate?, eta: LyftEta?) {
        fragment.presenter.updateLyftData(costEstimate, eta)
    }

    override fun onHeaderLoaded() {
        // The fragment's postponed enter transition resumes only once the header reports it has
        // loaded. MIN_TRANSITION_DELAY_TIME is passed as the minimum wait.
        fragment.runPostponedEnterTransition(EventTicketsFragment.MIN_TRANSITION_DELAY_TIME)
    }

    override fun onGenericListViewMoreClick(contentContext: GenericContentContext, bannerData: GenericList.Banner.BannerData, items: List<GenericList.Item>) {
        fragment.analytics.onClickGenericListViewMore(contentContext)

        // The widget is only available when the click came from a widget context. Any other
        // context passes null to the presenter.
        val widget = (contentContext as? GenericContentContext.Widgets)?.widget
        fragment.presenter.onGenericListViewMoreClicked(widget, fragment.eventId, bannerData, items)
    }

    // Widget Directions
    override fun onPermissionsButtonClicked(widgetData: WidgetView.Companion.WidgetData) {
        fragment.analytics.trackWidgetClick(widgetData)
        // The click is tracked before the controller is asked to request location permissions.
        fragment.mapWidgetController.requestPermissions()
    }

    override fun onTransitButtonClicked(widgetData: WidgetView.Companion.WidgetData, transitType: TransitType) {
        fragment.analytics.trackWidgetClick(widgetData)
        fragment.mapWidgetController.updateTransitType(transitType)
    }

    override fun onMapFrameClicked(widgetData: WidgetView.Companion.WidgetData, directionsData: Directions.Data, event: MotionEvent?) {
        // Both tracking and the map launch run inside the hover view's simulated click. If
        // mapHoverView is null, the tap does nothing at all, not even analytics.
        fragment.mapHoverView?.simulateClick(event) {
            fragment.analytics.trackWidgetClick(widgetData)
            // The factory's result is optional. When no map intent can be produced for these
            // directions, nothing is started and no error is shown.
            MapWidgetIntentFactory.getMapIntent(fragment.maybeContext, directionsData).orNull()?.let {
                fragment.startActivity(it)
            }
        }
    }
}
