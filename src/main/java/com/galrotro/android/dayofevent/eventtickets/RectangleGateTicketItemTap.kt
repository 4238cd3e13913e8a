/*
 * Tap handler for the gate-style rectangle card. It passes the ticket and group supplied with each
 * tap, group first, to the listener reached through the owning BarcodeRectangleTickets.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class RectangleGateTicketItemTap(
    private val owner: BarcodeRectangleTickets,
    private val models: List<*>,
    private val boundTicket: EventTicket,
) : Function2<EventTicket, EventTicketGroup, Unit> {

    override fun invoke(ticket: EventTicket, ticketGroup: EventTicketGroup) {
        owner.factory.listener.onItemTapped(ticketGroup, ticket)
    }
}
