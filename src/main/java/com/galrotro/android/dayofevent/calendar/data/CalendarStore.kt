/*
 * Rx contract for storing events in the user's calendars, keyed by event id. The CalendarEvent
 * overloads only forward the event's id, so implementors supply the id-based methods plus listing,
 * adding and deleting all events.
 */
package com.galrotro.android.dayofevent.calendar.data

import rx.Completable
import rx.Single

interface CalendarStore {
    fun getUserEditableCalendars(): Single<List<UserCalendarViewModel>>

    fun addEvent(event: CalendarEvent, explicitlyAdded: Boolean): Completable

    fun deleteEvent(event: CalendarEvent, explicit: Boolean) = deleteEvent(event.id, explicit = explicit)

    fun deleteEvent(eventId: Long, explicit: Boolean): Completable

    fun deleteAllEvents(explicit: Boolean): Completable

    fun isStored(event: CalendarEvent) = isStored(event.id)

    fun isStored(eventId: Long): Single<Boolean>

    fun getStored(event: CalendarEvent) = getStored(event.id)

    fun getStored(eventId: Long): Single<Long?>
}
