/*
 * Builds one Epoxy model per event ticket for the rectangle barcode layout, choosing either a
 * plain rectangle card or a gate card that carries its own nested models. Colors, the brightness
 * setting and the listener come from the factory. The group and the full ticket list are kept so
 * that each model can carry the group's display mode and know whether it is the only item. Tap
 * handlers get this instance as their owner and reach the factory's listener through it.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.RectangleTicketCardEpoxyController

internal class BarcodeRectangleTickets(
    val factory: EventTicketsEpoxyModelFactory,
    val ticketGroup: EventTicketGroup,
    val tickets: List<EventTicket>,
) : Function1<EventTicket, EpoxyModel<*>> {

    override fun invoke(eventTicket: EventTicket): EpoxyModel<*> {
        // Tickets whose meta passes onlySectionRowSeat() get the plain card, and every other
        // ticket gets the gate card.
        return if (eventTicket.meta.onlySectionRowSeat()) {
            EventTicketsBarcodeRectangleViewModel_().apply {
                displayMode(ticketGroup.displayMode)
                ticket(eventTicket)
                ticketGroup(ticketGroup)
                id(eventTicket.id)
                colors(factory.colors)
                ticketCardClickListener(RectangleTicketItemTap(this@BarcodeRectangleTickets, eventTicket))
                brightnessModeEnabled(factory.viewModel.brightnessModeEnabled)
                // This is true only when the group's list holds exactly one ticket, so with two
                // tickets both models get false.
                onlyItem(tickets.size == 1)
            }
        } else {
            // The nested card models are built first, so the same list goes to both the model's
            // data and its tap handler.
            val models = RectangleTicketCardEpoxyController(factory.colors).convert(eventTicket)
            EventTicketsBarcodeRectangleGateViewModel_().apply {
                data(models)
                displayMode(ticketGroup.displayMode)
                ticket(eventTicket)
                ticketGroup(ticketGroup)
                id(eventTicket.id)
                colors(factory.colors)
                brightnessModeEnabled(factory.viewModel.brightnessModeEnabled)
                ticketCardClickListener(RectangleGateTicketItemTap(this@BarcodeRectangleTickets, models, eventTicket))
                onlyItem(tickets.size == 1)
            }
        }
    }
}
