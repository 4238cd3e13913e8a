package com.galrotro.android.dayofevent.eventtickets.api

/**
 * Uses the group's own event id if it parses as a number,
 * otherwise the given event id, otherwise -1.
 */
fun EventTicketGroup?.parentIdOrFallback(eventId: String?): Long {
    // For example, a group id of "123" gives 123; a group id of "abc" with an event id of "45"
    // gives 45; and if neither parses, the result is -1.
    return (this?.eventId?.toLongOrNull())
        ?: eventId?.toLongOrNull()
        ?: -1
}
