/*
 * Passes a tap on a collapsed group cell to the factory's listener through the owning cell, and
 * reports only the group.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class CollapsedTicketGroupTap(private val owner: CollapsedTicketGroupCell) :
    Function1<EventTicketGroup, Unit> {

    override fun invoke(ticketGroup: EventTicketGroup) {
        owner.factory.listener.onItemTapped(ticketGroup)
    }
}
