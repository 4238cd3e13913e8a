/*
 * Handles taps on the body of a square ticket card by reporting an item tap, group first and then
 * ticket, to the listener held by the owner's factory.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class SquareTicketCardTap(
    private val owner: BarcodeSquareTickets,
    private val models: List<*>,
    private val boundTicket: EventTicket,
) : Function2<EventTicket, EventTicketGroup, Unit> {

    override fun invoke(ticket: EventTicket, ticketGroup: EventTicketGroup) {
        owner.factory.listener.onItemTapped(ticketGroup, ticket)
    }
}
