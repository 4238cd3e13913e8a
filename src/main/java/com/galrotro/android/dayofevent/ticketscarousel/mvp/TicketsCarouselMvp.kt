/*
 * Searches ticket groups before passes, so a ticket group wins when both share the id. Returns
 * null when neither list holds the id or both lists are absent.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

fun EventTicketsResponse.ticketGroupOrPassWithId(id: String): EventTicketGroup? {
    return (
        ticketGroups?.data?.firstOrNull { it.id == id }
            ?: passes?.data?.firstOrNull { it.id == id }
    )
}
