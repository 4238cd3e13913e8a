package com.galrotro.android.dayofevent.api.model.core

/**
 * Abstraction that can be applied to any DOE domain status that may return an event ticket content
 * (potentially empty).
 *
 * This allows the content to be transparently fetched without access to concrete status.
 */
interface EventTicketContentProvider {
    /**
     * Null when the current status carries no event ticket content.
     */
    val data: EventTicketContent?
}
