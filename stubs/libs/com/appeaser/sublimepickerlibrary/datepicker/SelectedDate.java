/*
 * Stand-in for the SublimePicker library (com.appeaser.sublimepickerlibrary, not served by any
 * registry): a date picker on the platform DatePicker with only the members this app calls.
 */
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {
    private final Calendar firstDate;
    private final Calendar secondDate;

    public SelectedDate(Calendar date) {
        this(date, date);
    }

    public SelectedDate(Calendar startDate, Calendar endDate) {
        firstDate = startDate;
        secondDate = endDate;
    }

    public Calendar getFirstDate() {
        return firstDate;
    }

    public Calendar getSecondDate() {
        return secondDate;
    }
}
