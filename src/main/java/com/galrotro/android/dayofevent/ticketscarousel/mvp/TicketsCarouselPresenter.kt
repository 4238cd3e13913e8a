/*
 * The contract for the carousel presenter bound to a carousel view. setData selects the event, an
 * optional group and an optional ticket. The remaining methods start selling, sending, opening a
 * ticket or showing additional notes.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.mvp.presenter.Presenter

interface TicketsCarouselPresenter : Presenter<TicketsCarouselView> {
    fun setData(eventId: String, ticketGroupId: String?, ticketId: String?)
    /**
     * Selling needs the full tickets response as the parent. Sending needs only the group and the
     * chosen tickets.
     */
    fun navigateToSell(
        parent: EventTicketsResponse,
        ticketGroup: EventTicketGroup,
        tickets: List<EventTicket>
    )

    fun navigateToSend(ticketGroup: EventTicketGroup, tickets: List<EventTicket>)

    fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup)
    fun navigateToAdditionalNotes(eventId: String, ticketGroup: EventTicketGroup)
}
