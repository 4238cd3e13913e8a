/*
 * Builds the Epoxy model for one ticket group, choosing rectangular or square barcode ticket
 * models by display mode and wiring sell, send, info and ticket-shown events to the factory's
 * listener. It implements a function type, so an instance can be passed wherever an
 * (EventTicketGroup) -> model function is expected, with ticketGroups shared by every call.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsSingleTicketGroupViewModel_
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class SingleTicketGroupModelBuilder(
    private val factory: EventTicketsEpoxyModelFactory,
    private val ticketGroups: EventTicketGroups,

    ) : (
    @ParameterName(name = "ticketGroup") EventTicketGroup
) -> EventTicketsSingleTicketGroupViewModel_ {

    override fun invoke(
        ticketGroup: EventTicketGroup,
    ): EventTicketsSingleTicketGroupViewModel_ {
        // BARCODE_RECTANGLE gives rectangular barcodes and every other display mode falls back to
        // square ones. with(factory) brings the factory's member extension functions into scope.
        val tickets = when (ticketGroup.displayMode) {
            EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> with(factory) { ticketGroup.buildBarcodeRectangleTickets() }
            else -> with(factory) { ticketGroup.buildBarcodeSquareTickets() }
        }

        // Requires factory.eventData to be DayOfEventData.Content holding an EventTicketsResponse.
        // The click lambdas use the group the view passes back, which shadows the invoke
        // parameter.
        return EventTicketsSingleTicketGroupViewModel_()
            .eventTicketsResponse((factory.eventData as DayOfEventData.Content<EventTicketsResponse>).response)
            .ticketGroups(ticketGroups)
            .ticketGroup(ticketGroup)
            .tickets(tickets)
            .colors(factory.colors)
            .viewTheme(with(factory) { hasTopPositionBeenSet.toViewTheme() })
            .onClickSell { eventTicketsResponse, ticketGroup ->
                factory.listener.openSell(eventTicketsResponse, ticketGroup, ticketGroup.tickets)
            }
            .onClickSend { ticketGroup ->
                factory.listener.openSend(ticketGroup, ticketGroup.tickets)
            }
            .onClickInfo { ticketGroup ->
                factory.listener.openAdditionalInfo(ticketGroup)
            }
            .onTicketShown { ticketGroup, ticket ->
                factory.listener.onTicketShown(ticketGroup, ticket)
            }
            .id(ticketGroup.id)
    }
}
