/*
 * Models the tickets carousel's two states: content tied to a tickets response and one of its
 * groups, with an optional ticket list, position and brightness flag, or a single shared
 * no-content state.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

public sealed class TicketsCarouselViewModel {
    public data class ContentViewModel(
        val parent: EventTicketsResponse,
        val ticketGroup: EventTicketGroup,
        val tickets: List<EventTicket> = emptyList(),
        val index: Int? = null,
        val brightnessModeEnabled: Boolean = false,
    ) : TicketsCarouselViewModel()

    public object NoContentViewModel : TicketsCarouselViewModel()
}
