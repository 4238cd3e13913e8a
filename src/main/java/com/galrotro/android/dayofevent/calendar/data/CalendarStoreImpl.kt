/*
 * Reads and writes the device calendar through the Android calendar provider. It lists the
 * calendars the user can write to. It also adds, finds and removes events that carry this app's
 * package in CUSTOM_APP_PACKAGE, inside the calendar whose id is held in
 * userPreferences.userCalendarId. An event is linked to an app event id only through the last path
 * segment of its CUSTOM_APP_URI, so every lookup scans the matching rows and compares that
 * segment. Each method returns a lazy Single or Completable that runs the provider work on the io
 * scheduler when subscribed, and it reads the calendar id at that time.
 */
package com.galrotro.android.dayofevent.calendar.data

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.BaseColumns
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.R
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.utilities.DateHelper
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import rx.Completable
import rx.Single

/**
 * Holds no state apart from the injected collaborators; every public method queries the provider
 * afresh, so nothing is cached between calls.
 */
internal class CalendarStoreImpl(
    private val context: Context,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val userPreferences: CalendarPreferences,
    private val crashReporter: CrashReporter,
    private val calendarRouter: CalendarRouter
) : CalendarStore {

    /**
     * The Recycle lint check is suppressed because the cursor is closed by the use block below,
     * including when reading a row throws.
     */
    @SuppressLint("Recycle")
    override fun getUserEditableCalendars(): Single<List<UserCalendarViewModel>> {
        return Single.fromCallable<List<UserCalendarViewModel>> {
            val cursor: Cursor?
            val userEditableCalendars = ArrayList<UserCalendarViewModel>()
            // Column order here fixes the indices read below: 0 is the id, 1 the account name and
            // 2 the display name.
            val projection = arrayOf(
                BaseColumns._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
            )

            val ownerAccessLevel: String = Calendars.CAL_ACCESS_OWNER.toString()
            val editorAccessLevel: String = Calendars.CAL_ACCESS_EDITOR.toString()
            val rootAccessLevel: String = Calendars.CAL_ACCESS_ROOT.toString()
            val contributorAccessLevel: String = Calendars.CAL_ACCESS_CONTRIBUTOR.toString()
            // A row matches when its access level equals any of the four bound levels; since they
            // are joined with OR, their order in the argument array does not matter, and results
            // come back sorted by display name.
            cursor = context.contentResolver.query(
                Calendars.CONTENT_URI, projection,
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " = ?" +
                    " OR " +
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " = ?" +
                    " OR " +
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " = ?" +
                    " OR " +
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " = ?",
                arrayOf(editorAccessLevel, ownerAccessLevel, contributorAccessLevel, rootAccessLevel),
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME + " ASC"
            )
            // A null cursor leaves the list empty, so the Single then emits an empty list rather
            // than failing.
            cursor?.use {
                while (it.moveToNext()) {
                    // The account name at index 1 goes into calendarEmail and the display name at
                    // index 2 into calendarName.
                    val viewModel = UserCalendarViewModel(calendarId = it.getLong(0), calendarEmail = it.getString(1), calendarName = it.getString(2))
                    userEditableCalendars.add(viewModel)
                }
            }
            userEditableCalendars
        }.subscribeOn(rxSchedulerFactory.io())
    }

    /**
     * This api maps an EventId(local data) to a Calendar eventId. (Calendar.eventId)
     */
    override fun getStored(eventId: Long): Single<Long?> {
        // Emits the provider _ID of the first non-deleted row of this app in the user's calendar
        // whose custom URI ends in eventId, or null when no row matches.
        return Single.fromCallable {
            var storedEventId: Long? = null
            val cr = context.contentResolver

            //DayOfEvent related projections
            val columnEventId = 0
            val columnEventAppCustomUrl = 1
            val projection = arrayOf(
                Events._ID,
                Events.CUSTOM_APP_URI
            )

            // DELETED != "1" leaves out rows the provider has flagged as deleted.
            val eventCursor = cr.query(
                Events.CONTENT_URI,
                projection,
                Events.CALENDAR_ID + " = ?" +
                    " AND " +
                    Events.CUSTOM_APP_PACKAGE + " = ?" +
                    " AND " +
                    Events.DELETED + " != ?",
                arrayOf(
                    userPreferences.userCalendarId.toString(),
                    "com.galrotro.android.dayofevent.calendar",
                    "1"
                ),
                null
            )

            eventCursor?.use {
                while (it.moveToNext()) {
                    // Does this event have a custom URL that matches the day of event event ID?
                    try {
                        // Example: for eventId 42, a row whose custom URI has the last path
                        // segment "42" matches; a query string is not part of that segment, so it
                        // does not affect the match.
                        val customUrl = it.getString(columnEventAppCustomUrl)
                        val eventUri = Uri.parse(customUrl)
                        val eventIdFromCustomUri = eventUri.lastPathSegment
                        if (eventId.toString() == eventIdFromCustomUri) {
                            storedEventId = it.getLong(columnEventId)
                            // Stops at the first match, so later rows with the same segment are
                            // ignored.
                            break
                        }
                    } catch (ex: Exception) {
                        // A row that throws while being read or parsed is reported and skipped, so
                        // one bad row does not fail the whole lookup.
                        crashReporter.failsafe(ex)
                    }
                }
            }
            storedEventId
        }.subscribeOn(rxSchedulerFactory.io())
    }

    override fun isStored(eventId: Long): Single<Boolean> {
        // True exactly when getStored found a row; it inherits getStored's io scheduling.
        return getStored(eventId).map { it != null }
    }

    /**
     * Inserts or updates. It finds an existing row for event.id the way getStored does, except
     * that this query does not filter on DELETED. It then builds the column values and either
     * inserts a new row or updates the found one.
     */
    override fun addEvent(event: CalendarEvent, explicitlyAdded: Boolean): Completable {
        return Completable.fromCallable {
            val cr = context.contentResolver

            //Check if we should update or add new event
            val columnEventId = 0
            val columnEventAppCustomUrl = 1
            val eventCursor = cr.query(
                Events.CONTENT_URI,
                arrayOf(Events._ID, Events.CUSTOM_APP_URI),
                Events.CALENDAR_ID + " = ?" +
                    " AND " +
                    Events.CUSTOM_APP_PACKAGE + " = ?",
                arrayOf(
                    userPreferences.userCalendarId.toString(),
                    "com.galrotro.android.dayofevent.calendar"
                ),
                null
            )
            var existingEventId: Long? = null

            eventCursor?.use {
                while (it.moveToNext()) {
                    // Does this event have a custom URL that matches the day of event event ID?
                    try {
                        val customUrl = it.getString(columnEventAppCustomUrl)
                        val eventUri = Uri.parse(customUrl)
                        val eventIdFromCustomUri = eventUri.lastPathSegment
                        if (event.id.toString() == eventIdFromCustomUri) {
                            existingEventId = it.getLong(columnEventId)
                            break
                        }
                    } catch (ex: Exception) {
                        crashReporter.failsafe(ex)
                    }
                }
            }

            // location may be null; address joins the address lines with single spaces and is null
            // when there is no location or no lines.
            val location = event.location?.name
            val address = event.location?.addressLines?.joinToString(separator = " ")
            //Create Event
            val eventValues = ContentValues()
            eventValues.put(Events.TITLE, event.title)
            eventValues.put(Events.AVAILABILITY, Events.AVAILABILITY_BUSY) // by default
            eventValues.put(Events.CALENDAR_ID, userPreferences.userCalendarId)
            // With no address (null or empty) the location name alone is stored; otherwise both go
            // through a formatted string resource.
            if (address.isNullOrEmpty()) eventValues.put(Events.EVENT_LOCATION, location)
            else eventValues.put(
                Events.EVENT_LOCATION,
                context.getString(R.string.sg_add_to_calendar_location, location, address)
            )
            eventValues.put(
                Events.DESCRIPTION,
                context.getString(R.string.sg_add_to_calendar_added_by_galrotro_app)
            )
            // DELETED is written as 0 on both insert and update, so updating a found row that had
            // the flag set also clears it.
            eventValues.put(
                Events.DELETED,
                0
            )
            // A date or time still to be decided gives an all-day entry; otherwise a timed
            // three-hour entry is made. When eventStartUtc is null, neither helper adds DTSTART or
            // DTEND.
            if (event.schedule.eventDateTbd || event.schedule.eventTimeTbd) addParametersForAllDayEvent(
                eventValues,
                event
            ) else addParametersForThreeHourEventWithSpecifiedStartTime(event, eventValues)

            // Update/Insert event in the system
            return@fromCallable if (existingEventId == null) {
                // A new row always gets the router's URI, whose last path segment later lookups
                // match on. The Uri or row count returned by the provider is discarded by
                // Completable.fromCallable.
                eventValues.put(Events.CUSTOM_APP_URI, calendarRouter.getOpenCalendarEventAppUri(event, explicitlyAdded)?.toString())
                cr.insert(Events.CONTENT_URI, eventValues)
            } else {
                // If this event was explicitly added, update the "explicitly_added" query parameter
                if (explicitlyAdded) eventValues.put(Events.CUSTOM_APP_URI, calendarRouter.getOpenCalendarEventAppUri(event, explicitlyAdded)?.toString())
                // On update the URI is replaced only when explicitlyAdded is true, so a later
                // non-explicit add never clears an explicit flag already stored. The !! is needed
                // because existingEventId is a var captured by the lambdas and cannot be
                // smart-cast.
                cr.update(ContentUris.withAppendedId(Events.CONTENT_URI, existingEventId!!), eventValues, null, null)
            }
        }.subscribeOn(rxSchedulerFactory.io())
    }

    /**
     * Removes a DOE event from the calendar
     */
    override fun deleteEvent(eventId: Long, explicit: Boolean): Completable {
        // Collects every row of this app in the user's calendar whose URI ends in eventId, not
        // just the first, then removes all of them in one delete call.
        return Completable.fromCallable {
            val cr = context.contentResolver
            val columnEventId = 0
            val columnEventAppCustomUrl = 1
            val eventCursor = cr.query(
                Events.CONTENT_URI,
                arrayOf(Events._ID, Events.CUSTOM_APP_URI),
                Events.CALENDAR_ID + " = ?" +
                    " AND " +
                    Events.CUSTOM_APP_PACKAGE + " = ?",
                arrayOf(
                    userPreferences.userCalendarId.toString(),
                    "com.galrotro.android.dayofevent.calendar"
                ),
                null
            )
            val eventIdsToDelete = ArrayList<Long>()

            eventCursor?.use {
                while (it.moveToNext()) {
                    // Does this event have a custom URL that matches the day of event event ID?
                    try {
                        val customUrlStr = it.getString(columnEventAppCustomUrl)
                        val customUrl = Uri.parse(customUrlStr)

                        // if this deletion is not explicit and the event was explicitly added, we skip deleting it
                        if (!explicit && customUrl.getQueryParameter(QUERY_EXPLICITLY_ADDED) == "true") continue
                        // The explicit-flag check above runs before this id match, so a protected
                        // row is skipped even when its id matches.
                        if (eventId.toString() == customUrl.lastPathSegment) {
                            eventIdsToDelete.add(it.getLong(columnEventId))
                        }
                    } catch (ex: Exception) {
                        crashReporter.failsafe(ex)
                    }
                }
            }

            // Delete events in the system
            if (eventIdsToDelete.isNotEmpty()) {
                // The Long ids are joined with ", ", so for example ids 7 and 9 give "_id IN ( 7,
                // 9 )" and no selection arguments are needed.
                val selection: String = (Events._ID + " IN ( " + eventIdsToDelete.joinToString() + " )")
                cr.delete(Events.CONTENT_URI, selection, null)
            }
        }.subscribeOn(rxSchedulerFactory.io())
    }

    /**
     * Runs the same scan as deleteEvent without the id comparison: every row of this app in the
     * user's calendar is removed, except explicitly added ones when explicit is false.
     */
    override fun deleteAllEvents(explicit: Boolean): Completable {
        return Completable.fromCallable {
            val cr = context.contentResolver
            val columnEventId = 0
            val columnEventAppCustomUrl = 1
            val eventCursor = cr.query(
                Events.CONTENT_URI,
                arrayOf(Events._ID, Events.CUSTOM_APP_URI),
                Events.CALENDAR_ID + " = ?" +
                    " AND " +
                    Events.CUSTOM_APP_PACKAGE + " = ?",
                arrayOf(
                    userPreferences.userCalendarId.toString(),
                    "com.galrotro.android.dayofevent.calendar"
                ),
                null
            )
            val eventIdsToDelete = ArrayList<Long>()

            eventCursor?.use {
                while (it.moveToNext()) {
                    try {
                        val customUrlStr = it.getString(columnEventAppCustomUrl)
                        val customUrl = Uri.parse(customUrlStr)

                        // if this deletion is not explicit and the event was explicitly added, we skip deleting it
                        if (!explicit && customUrl.getQueryParameter(QUERY_EXPLICITLY_ADDED) == "true") continue
                        eventIdsToDelete.add(it.getLong(columnEventId))
                    } catch (ex: Exception) {
                        crashReporter.failsafe(ex)
                    }
                }
            }

            // Delete events in the system
            if (eventIdsToDelete.isNotEmpty()) {
                val selection: String = (Events._ID + " IN ( " + eventIdsToDelete.joinToString() + " )")
                cr.delete(Events.CONTENT_URI, selection, null)
            }
        }.subscribeOn(rxSchedulerFactory.io())
    }

    /**
     * Stores the event as an all-day entry spanning one UTC day, with start and end on UTC
     * midnights and the UTC time zone, as the calendar provider requires for all-day rows.
     */
    private fun addParametersForAllDayEvent(eventValues: ContentValues, event: CalendarEvent) {
        event.schedule.eventStartUtc?.let { eventDate ->
            // Midnight of the event date
            val calendar = DateHelper.getCalendarInstance(eventDate.time)
            val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // clear() resets every field, including hour, minute, second and millisecond, so after
            // set only the date remains and timeInMillis is that UTC midnight.
            utcCalendar.clear()
            // Year, month and day are copied from the calendar returned by DateHelper, so the
            // entry keeps that calendar's date whatever its time of day.
            utcCalendar.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
            eventValues.put(Events.DTSTART, utcCalendar.timeInMillis)
            // The end is the following UTC midnight.
            eventValues.put(Events.DTEND, utcCalendar.timeInMillis + TimeUnit.DAYS.toMillis(1)) // Even if multiple days, using a single day
            eventValues.put(Events.EVENT_TIMEZONE, "UTC")
            eventValues.put(Events.ALL_DAY, 1)
        }
    }

    /**
     * Stores a timed entry that starts at eventStartUtc and ends three hours later, in the
     * device's default time zone.
     */
    private fun addParametersForThreeHourEventWithSpecifiedStartTime(
        event: CalendarEvent,
        eventValues: ContentValues
    ) {
        event.schedule.eventStartUtc?.let { eventDate ->
            val start = DateHelper.getCalendarInstance(eventDate.time)
            eventValues.put(Events.DTSTART, start.timeInMillis) // Event Start

            // Using 3 hours for end of event
            var endTimeInMillis: Long = eventDate.time
            // Example: a start of 1,000 ms gives an end of 1,000 + 10,800,000 = 10,801,000 ms.
            endTimeInMillis += TimeUnit.HOURS.toMillis(3)
            // The start Calendar is reused only to carry the end value, after DTSTART has already
            // been written.
            start.timeInMillis = endTimeInMillis

            eventValues.put(Events.DTEND, start.timeInMillis) // Event Ends
            eventValues.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id) // Assuming event time is in local timezone
            eventValues.put(Events.AVAILABILITY, Events.AVAILABILITY_BUSY) // by default
        }
    }

    companion object {
        /**
         * Query parameter name read from each row's custom URI; a value of exactly "true" keeps
         * that row from being removed by non-explicit deletes.
         */
        const val QUERY_EXPLICITLY_ADDED = "explicitly_added"
    }
}
