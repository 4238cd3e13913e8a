/*
 * Tap handler for the plain rectangle card. It passes the tapped ticket and its group, reordered
 * with the group first, to the listener reached through the owning BarcodeRectangleTickets.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class RectangleTicketItemTap(
    private val owner: BarcodeRectangleTickets,
    private val boundTicket: EventTicket,
) : Function2<EventTicket, EventTicketGroup, Unit> {

    override fun invoke(ticket: EventTicket, ticketGroup: EventTicketGroup) {
        owner.factory.listener.onItemTapped(ticketGroup, ticket)
    }
}
