/*
 * Screen actions the calendar presenter drives: permission, enable and calendar-choice prompts,
 * the add-intent fallback, opening a stored event by id, and result messages.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.mvp.view.UIView

interface CalendarIntegrationUIView : UIView {
    fun promptForPermission()
    fun promptForEnabling()
    fun promptForCalendar(userEditableCalendars: List<UserCalendarViewModel>)
    fun showIntentToAddEvent(event: CalendarEvent)
    fun showCalendarEvent(storedEventId: Long)
    fun showAddingEventError()
    fun showAddingEventSuccess()
    fun showViewingEventError()
}
