/*
 * Builds the collapsed cell model for a whole ticket group at a given list position. The cell uses
 * the factory's colors and a tap handler that reports the group to the factory's listener.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupCellModel_
import com.galrotro.android.dayofevent.eventtickets.view.Position

internal class CollapsedTicketGroupCell(val factory: EventTicketsEpoxyModelFactory) :
    Function2<EventTicketGroup, Position, EpoxyModel<*>> {

    override fun invoke(
        ticketGroup: EventTicketGroup,
        position: Position
    ): EpoxyModel<*> {
        return EventTicketsCollapsedTicketGroupCellModel_()
            .ticketGroup(ticketGroup)
            .colors(factory.colors)
            .position(position)
            .id("ticket_group_cell_${ticketGroup.id}")
            .listener(CollapsedTicketGroupTap(this))
    }
}
