/*
 * Declares carousel analytics callbacks. Carousel and ticket impressions are keyed by event id and
 * group, while sell and send taps carry only the ticket group id.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

interface TicketsCarouselAnalytics {
    fun onCarouselShown(eventId: String, ticketGroup: EventTicketGroup)
    fun onTicketShown(eventId: String, ticketGroup: EventTicketGroup, ticket: EventTicket)
    fun onClickSell(ticketGroupId: String)
    fun onClickSend(ticketGroupId: String)
}
