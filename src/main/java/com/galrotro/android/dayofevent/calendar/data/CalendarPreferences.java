package com.galrotro.android.dayofevent.calendar.data;

/**
 * The user's choices for the calendar integration: whether it is on and which device calendar
 * events are written to.
 */
public interface CalendarPreferences {
    boolean isCalendarIntegrationEnabled();

    void setCalendarIntegrationEnabled(boolean enabled);

    /**
     * A long, like the ids the Android calendar provider gives its calendars.
     */
    long getUserCalendarId();

    void setUserCalendarId(long calendarId);
}
