/*
 * Describes an event ticket by id, with optional schedule, display info and venue, and redeclares
 * the equality members.
 */
package com.galrotro.android.dayofevent.api.model.core

interface EventTicketContent {
    val eventId: String
    val schedule: Schedule?
    val displayInfo: EventTicketDisplayInfoProvider?
    val venue: Venue?

    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
