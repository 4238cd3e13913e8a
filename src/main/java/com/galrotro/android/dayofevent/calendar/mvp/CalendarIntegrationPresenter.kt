/*
 * Contract for a presenter that either adds a calendar event or shows it if already stored.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.mvp.presenter.Presenter

interface CalendarIntegrationPresenter : Presenter<CalendarIntegrationUIView> {
    fun onClickAddOrShow(event: CalendarEvent, permissionDenied: Boolean = false)
}
