/*
 * Fixes the generic day-of-event image prefetcher to take event ticket responses.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher

public interface HeaderImagePrefetcher : DayOfEventImagePrefetcher<EventTicketsResponse>
