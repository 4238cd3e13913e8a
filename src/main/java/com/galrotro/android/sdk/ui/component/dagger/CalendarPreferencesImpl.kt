package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences

/**
 * The SDK's calendar choices, held for the life of the UI component (-1: no calendar chosen yet).
 */
internal class CalendarPreferencesImpl : CalendarPreferences {
    /**
     * Held in memory only. A new instance starts disabled with calendarId -1, and nothing survives
     * process death.
     */
    private var integrationEnabled = false
    private var calendarId = -1L

    override fun isCalendarIntegrationEnabled(): Boolean = integrationEnabled

    override fun setCalendarIntegrationEnabled(enabled: Boolean) {
        integrationEnabled = enabled
    }

    override fun getUserCalendarId(): Long = calendarId

    override fun setUserCalendarId(calendarId: Long) {
        this.calendarId = calendarId
    }
}
