/*
 * Specializes the shared DayOfEventRepository to EventTicketsResponse and adds no members of its
 * own.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository

public interface EventTicketsRepository :
    DayOfEventRepository<EventTicketsResponse>
