/*
 * Marks the ticket-response disk cache as the shared day-of-event disk cache typed to
 * `EventTicketsResponse`.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache

interface EventTicketsDiskCache : DayOfEventDiskCache<EventTicketsResponse>
