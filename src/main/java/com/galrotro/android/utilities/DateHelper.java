package com.galrotro.android.utilities;

import android.content.Context;
import android.text.format.DateUtils;

import com.galrotro.android.ui.R;
import com.galrotro.domain.common.model.event.Event;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builds calendars and formats dates for display. The boolean of the format methods asks for
 * abbreviated month and weekday names.
 */
public final class DateHelper {

    /** Youngest allowed age for a date of birth. */
    private static final int MIN_AGE_YEARS = 18;
    /** Oldest allowed age for a date of birth. */
    private static final int MAX_AGE_YEARS = 120;

    private DateHelper() {
    }

    public static Calendar getCalendarInstance() {
        // Uses the default time zone and locale, as do the other overloads.
        return Calendar.getInstance();
    }

    public static Calendar getCalendarInstance(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    public static Calendar getCalendarInstance(Date date) {
        return getCalendarInstance(date.getTime());
    }

    public static String getDate(Context context, long timeInMillis, boolean abbreviated) {
        return format(context, timeInMillis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR, abbreviated);
    }

    public static String getTime(Context context, long timeInMillis, boolean abbreviated) {
        return format(context, timeInMillis, DateUtils.FORMAT_SHOW_TIME, abbreviated);
    }

    public static String getDayDate(Context context, long timeInMillis, boolean abbreviated) {
        return format(context, timeInMillis, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE, abbreviated);
    }

    public static String getDayDateTime(Context context, long timeInMillis, boolean abbreviated) {
        return format(context, timeInMillis,
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME, abbreviated);
    }

    /**
     * The event's local date and time, or only its known part when the date or the time is TBD.
     */
    public static String getEventDayDateTime(Context context, Event event) {
        Date local = event.getDatetimeLocal();
        // A missing local date, or both parts TBD, gives the fully TBD text. The branches below
        // use local only after this null check.
        if (local == null || (event.isDateTBD() && event.isTimeTBD())) {
            return context.getString(R.string.sg_date_time_tbd);
        } else if (event.isDateTBD()) {
            // The date is unknown, so only the time is shown, abbreviated.
            return context.getString(R.string.sg_date_tbd_time_set, getTime(context, local.getTime(), true));
        } else if (event.isTimeTBD()) {
            return context.getString(R.string.sg_date_set_time_tbd, getDayDate(context, local.getTime(), true));
        }
        return getDayDateTime(context, local.getTime(), true);
    }

    public static String getTransferInitiationDateString(Date date) {
        // A new formatter is built per call. It uses the default locale and time zone, with
        // weekday, month, day and 12-hour time.
        return new SimpleDateFormat("EEE, MMM d, h:mm a", Locale.getDefault()).format(date);
    }

    /** Formats a date of birth in the context's short date format. */
    public static String getDateOfBirth(Context context, Date date) {
        return dateOfBirthFormat(context).format(date);
    }

    /** Parses text in the context's short date format, or returns null when it doesn't parse. */
    public static Date getBirthDate(Context context, String text) {
        try {
            // Parsing is lenient and reads from the start. Trailing text can be ignored, and
            // out-of-range fields roll over instead of failing.
            return dateOfBirthFormat(context).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Latest allowed date of birth: today, {@link #MIN_AGE_YEARS} years ago. */
    public static Date getMaxDateOfBirth() {
        // Start of day first, so the limit is midnight. Starting from February 29, going back a
        // year lands on February 28 when that year has no leap day.
        Calendar calendar = startOfDay(Calendar.getInstance());
        calendar.add(Calendar.YEAR, -MIN_AGE_YEARS);
        return calendar.getTime();
    }

    /** Earliest allowed date of birth: today, {@link #MAX_AGE_YEARS} years ago. */
    public static Date getMinDateOfBirth() {
        Calendar calendar = startOfDay(Calendar.getInstance());
        calendar.add(Calendar.YEAR, -MAX_AGE_YEARS);
        return calendar.getTime();
    }

    /** Midnight at the start of the day after the given date. */
    public static Date getTomorrowStart(Date date) {
        Calendar calendar = startOfDay(getCalendarInstance(date));
        // Adding days rolls over month and year ends. The time stays at midnight because it is set
        // by field.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /** Midnight at the start of the day before the given date. */
    public static Date getYesterdayStart(Date date) {
        Calendar calendar = startOfDay(getCalendarInstance(date));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    /** Midnight of the given day; the month is zero-based, as in {@link Calendar}. */
    public static Date dateFromYearMonthDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time, so the result is midnight. The calendar is lenient:
        // month 1 with day 30 rolls into month 2.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    private static String format(Context context, long timeInMillis, int flags, boolean abbreviated) {
        // FORMAT_ABBREV_ALL is added only when abbreviated is true.
        return DateUtils.formatDateTime(context, timeInMillis, abbreviated ? flags | DateUtils.FORMAT_ABBREV_ALL : flags);
    }

    private static DateFormat dateOfBirthFormat(Context context) {
        // Without a context, the JVM default locale's short format is used, not the device's date
        // setting.
        return context != null
                ? android.text.format.DateFormat.getDateFormat(context)
                : DateFormat.getDateInstance(DateFormat.SHORT);
    }

    private static Calendar startOfDay(Calendar calendar) {
        // HOUR_OF_DAY rather than HOUR, so afternoon times also go to midnight. The given calendar
        // is changed in place and returned.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
