/*
 * Binds the generic image store contract to event tickets and their screenshot metadata.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.repository.image.DayOfEventImageStore

interface EventTicketsScreenshotStore : DayOfEventImageStore<EventTicket, ScreenshotTicketMeta>
