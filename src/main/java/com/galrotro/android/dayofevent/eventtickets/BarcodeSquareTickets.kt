/*
 * Builds a square barcode Epoxy model for each event ticket, after first turning the ticket into
 * nested card models with SquareTicketCardEpoxyController. The same models list goes to the view
 * model and to both tap handlers. Both handlers report to the factory's listener: an icon tap
 * opens the ticket, and a card tap reports an item tap.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.SquareTicketCardEpoxyController

internal class BarcodeSquareTickets(
    val factory: EventTicketsEpoxyModelFactory,
    val ticketGroup: EventTicketGroup,
    val tickets: List<EventTicket>,
) : Function1<EventTicket, EventTicketsBarcodeSquareViewModel_> {

    override fun invoke(eventTicket: EventTicket): EventTicketsBarcodeSquareViewModel_ {
        val models = SquareTicketCardEpoxyController(factory.colors, factory.context).convert(eventTicket)
        return EventTicketsBarcodeSquareViewModel_().apply {
            data(models)
            displayMode(ticketGroup.displayMode)
            ticket(eventTicket)
            ticketGroup(ticketGroup)
            id(eventTicket.id)
            ticketIconClickListener(SquareTicketIconTap(this@BarcodeSquareTickets, models, eventTicket))
            ticketCardClickListener(SquareTicketCardTap(this@BarcodeSquareTickets, models, eventTicket))
            colors(factory.colors)
            // This is true only when exactly one ticket was passed in with the group.
            onlyItem(tickets.size == 1)
        }
    }
}
