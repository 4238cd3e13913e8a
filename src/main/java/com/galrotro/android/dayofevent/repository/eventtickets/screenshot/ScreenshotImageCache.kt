package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable

/**
 * Prefetches screenshots for a tickets response and can purge cached events that are no longer
 * wanted.
 */
interface ScreenshotImageCache :
  DayOfEventImagePrefetcher<EventTicketsResponse>,
  DayOfEventCachePurger {

    /**
     * Fetches the URI of the locally cached screenshot for a ticket
     *
     * @return An [Observable] that will emit the local URI of the ticket's cached screenshot, or the ticket's image URL if the cached one can't be read
     */
    fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket): Observable<Uri>
}
