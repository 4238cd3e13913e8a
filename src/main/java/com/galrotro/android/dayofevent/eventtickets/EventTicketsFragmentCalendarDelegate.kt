/*
 * Adapts EventTicketsFragment to the CalendarIntegrationUIView contract, so calendar flow logic
 * can drive this screen without touching it directly. Each callback forwards to the fragment:
 * string lookup, the enable dialog, the permission request, starting calendar activities, and
 * success or error messages.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.provider.CalendarContract
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationUIView

internal class EventTicketsFragmentCalendarDelegate(private val fragment: EventTicketsFragment) : CalendarIntegrationUIView {
    override fun resolveString(@StringRes stringId: Int) = fragment.resolveString(stringId)

    override fun promptForEnabling() = fragment.showAddToCalendarDialog()

    override fun promptForCalendar(userEditableCalendars: List<UserCalendarViewModel>) {
        // The list is copied into an ArrayList because the picker's factory takes that type,
        // presumably so it can be put into the fragment arguments.
        val calendarPickerFragment = CalendarPickerFragment.newInstance(ArrayList(userEditableCalendars))
        // The picker is added over the existing container content, not swapped in, and placed on
        // the back stack, so Back pops it and shows the tickets screen again with the fade-out
        // animation.
        fragment.parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.sg_fade_in,
                R.anim.sg_nothing,
                R.anim.sg_nothing,
                R.anim.sg_fade_out
            )
            .add(R.id.sg_fragment_container, calendarPickerFragment)
            .addToBackStack(null)
            .commit()
    }

    override fun promptForPermission() {
        // Both read and write are requested together; the result arrives in the fragment's
        // permission callback under REQUEST_READ_WRITE_CALENDAR_PERMISSION.
        fragment.requestPermissions(
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            EventTicketsFragment.REQUEST_READ_WRITE_CALENDAR_PERMISSION
        )
    }

    override fun showIntentToAddEvent(event: CalendarEvent) {
        // The router can return null, for example when no intent can be built for this event. In
        // that case nothing is launched and no error is shown.
        val intent = fragment.calendarRouter.getAddEventToCalendarIntent(fragment.requireContext(), event)

        if (intent != null) {
            fragment.startActivity(intent)
        }
    }

    override fun showCalendarEvent(storedEventId: Long) {
        // Builds a view URI for a single event row from its stored id. For example, id 42 becomes
        // the Events content URI with "/42" appended.
        val intent = Intent(Intent.ACTION_VIEW).setData(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, storedEventId))
        fragment.startActivity(intent)
    }

    override fun showAddingEventSuccess() {
        // The "view" action calls onClickCalendar again, which sends the user back through the
        // calendar flow to open the newly stored event.
        Snackbar.make(fragment.snackbarParentView, R.string.sg_add_to_calendar_success, Snackbar.LENGTH_LONG)
            .setAction(R.string.sg_view) { fragment.onClickCalendar() }
            .show()
    }

    override fun showAddingEventError() = fragment.showError(R.string.sg_add_to_calendar_general_error)

    override fun showViewingEventError() = fragment.showError(R.string.sg_add_to_calendar_view_error)
}
