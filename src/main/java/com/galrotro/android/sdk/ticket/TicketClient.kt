/*
 * Defines a synchronous lookup of event ticket details by ticket-group id.
 */
package com.galrotro.android.sdk.ticket

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

interface TicketClient {
    fun getEventTicketDetails(eventTicketsId: String): EventTicketsResponse
}
