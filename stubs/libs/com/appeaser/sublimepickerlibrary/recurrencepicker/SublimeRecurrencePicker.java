/*
 * Stand-in for the SublimePicker library (com.appeaser.sublimepickerlibrary, not served by any
 * registry): a date picker on the platform DatePicker with only the members this app calls.
 */
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption { DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY, CUSTOM }
}
