package com.galrotro.android.dayofevent.calendar

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent

/**
 * The host's routes for the calendar integration: the calendar app's insert screen, the screen an
 * event in the calendar opens, and the uri a calendar entry links back with.
 */
interface CalendarRouter {
    /**
     * This is the route taken when isAutoAddEnabled() is false, instead of writing to the calendar
     * directly.
     */
    fun getAddEventToCalendarIntent(context: Context, event: CalendarEvent): Intent

    /**
     * Null when the host has no screen for the event.
     */
    fun getEventActivityIntent(context: Context, eventId: Long): Intent?

    /**
     * Null when a calendar entry links back to nothing.
     */
    fun getOpenCalendarEventAppUri(event: CalendarEvent, explicitlyAdded: Boolean): Uri?
}
