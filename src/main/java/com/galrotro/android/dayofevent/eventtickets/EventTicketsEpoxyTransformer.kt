/*
 * Turns event-ticket view models into Epoxy models for a list screen. convertHeader picks one of
 * two header models, depending on whether the header data uses the layered-image layout. convert
 * pulls theme colors out of loaded ticket data and hands the whole body to
 * EventTicketsEpoxyModelFactory. Listener gathers every view-level callback interface plus the
 * ticket-specific actions, so one object passed in here can serve all the models the factory
 * produces.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.core.EventTicketContentProvider
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsHeaderViewModel
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderCustomTicketsViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderViewModel_
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttributionView
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup

object EventTicketsEpoxyTransformer {
    fun convertHeader(
        viewModel: EventTicketsHeaderViewModel,
        listener: Listener,
    ): EpoxyModel<*> {
        // The branch decides both the model type and its Epoxy id. The two ids differ, so Epoxy's
        // diffing sees different items when the layout of the same header changes.
        return if (viewModel.isCustomTicket()) {
            // Custom tickets only get a placeholder header model
            EventTicketsHeaderCustomTicketsViewModel_()
                .id("dummy_event_tickets_header")
        } else {
            // Only this model receives the listener and the data, so header callbacks reach the
            // Listener only for non-custom tickets.
            EventTicketsHeaderViewModel_()
                .listener(listener)
                .data(viewModel.data)
                .id("event_tickets_header")
        }
    }

    /**
     * Null data or null displayInfo makes the comparison null == LAYERED_IMAGE, which is false, so
     * missing display info falls back to the regular header.
     */
    private fun EventTicketContentProvider.isCustomTicket(): Boolean {
        val displayInfo = data?.displayInfo
        return displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE
    }

    fun convert(
        viewModel: EventTicketsViewModel,
        context: Context,
        listener: Listener,
    ): List<EpoxyModel<*>> {
        val items = mutableListOf<EpoxyModel<*>>()

        // The safe cast checks only the Content class, because the generic argument is erased at
        // runtime. Any other DayOfEventData state, or a null link anywhere in the chain, leaves
        // colors null.
        val colors = (viewModel.eventTicketsData as? DayOfEventData.Content<EventTicketsResponse>)
            ?.response
            ?.displayInfo
            ?.colors

        // A default Colors() stands in when no colors were found, so the factory always gets a
        // non-null palette. The factory's output is appended as-is, keeping its order.
        items += EventTicketsEpoxyModelFactory(
            viewModel = viewModel,
            listener = listener,
            colors = colors ?: Colors(),
            context = context,
        ).build()

        return items
    }

    /**
     * Extends every view listener used by the produced models, so the factory and the per-widget
     * model classes can forward any click through the single reference factory.listener.
     */
    interface Listener : EventTicketsListingTransferView.Listener,
        OrderStatusHeaderView.HeaderListener,
        OrderStatusHeaderView.DetailsListener,
        EventTicketsHeaderView.Listener,
        GenericListView.Companion.Listener,
        GenericContentEpoxyTransformer.Listener,
        MapWidgetView.Listener,
        EventTicketsHelpfulLinksView.Listener,
        WeatherAttributionView.Listener {

        fun openTransferManager(
            event: Event,
            ticketGroups: List<TicketGroup>,
        )

        fun openTransferDetails(
            event: Event,
            ticket: Ticket,
        )

        fun openSend(
            ticketGroup: EventTicketGroup,
            tickets: List<EventTicket>,
        )

        fun openSell(
            parent: EventTicketsResponse,
            ticketGroup: EventTicketGroup,
            tickets: List<EventTicket>,
        )

        fun openAdditionalInfo(ticketGroup: EventTicketGroup)

        fun onErrorRetryClick()

        /**
         * The ticket is optional and defaults to null, so a call can name only the group.
         */
        fun onItemTapped(
            ticketGroup: EventTicketGroup,
            ticket: EventTicket? = null
        )

        fun onTicketShown(
            ticketGroup: EventTicketGroup,
            eventTicket: EventTicket
        )

        fun onGooglePayPassesClick(
            action: EventTicketsResponse.Action
        )

        fun onClickLyft(widgetContext: GenericContentContext.Widgets)

        /**
         * Both arguments default to null, so either result can be reported alone when the other is
         * not available.
         */
        fun onLyftDataLoaded(costEstimate: LyftCostEstimate? = null, eta: LyftEta? = null)

        override fun onTrackClick(contentContext: GenericContentContext, isTracking: Boolean) {
            super.onTrackClick(contentContext, isTracking)
        }

        fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup)
    }
}
