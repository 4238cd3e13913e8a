/*
 * Handles taps on a square card's icon by asking the factory's listener to open the ticket,
 * passing the ticket first and then the group.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class SquareTicketIconTap(
    private val owner: BarcodeSquareTickets,
    private val models: List<*>,
    private val boundTicket: EventTicket,
) : Function2<EventTicket, EventTicketGroup, Unit> {

    override fun invoke(ticket: EventTicket, ticketGroup: EventTicketGroup) {
        owner.factory.listener.openTicket(ticket, ticketGroup)
    }
}
