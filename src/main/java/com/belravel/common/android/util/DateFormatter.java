/*
 * Formats dates with a table of SimpleDateFormat patterns picked by the integer constants. Parses
 * ISO 8601 strings after rewriting their zone suffix into the +hhmm form that the Z pattern reads.
 * Each call builds its own SimpleDateFormat, apart from the public DATE_FORMATTER_ISO_8601
 * instance.
 */
package com.belravel.common.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats feed dates for display and parses the feeds' ISO 8601 timestamps.
 */
public class DateFormatter
{
	/**
	 * Each constant is the index of its pattern in PATTERNS, so the two must keep the same order;
	 * for example, 2 selects "d MMM".
	 */
	public static final int DATE_FORMATTER_MONTH_SHORT = 0;
	public static final int DATE_FORMATTER_MONTH_SHORT_NO_YEAR = 1;
	public static final int DATE_FORMATTER_MONTH_SHORT_NO_YEAR_AUS = 2;
	public static final int DATE_FORMATTER_DOW_SHORT_NO_YEAR = 3;
	public static final int DATE_FORMATTER_DOW_SHORT_NO_YEAR_AUS = 4;
	public static final int DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR = 5;
	public static final int DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR_AUS = 6;

	public static final SimpleDateFormat DATE_FORMATTER_ISO_8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

	private static final String[] PATTERNS = {
			"MMM d, yyyy",
			"MMM d",
			"d MMM",
			"EEE, MMM d",
			"EEE, d MMM",
			"EEE, MMM d h:mm a",
			"EEE, d MMM h:mm a",
	};

	public static String formatDate(Date date, int format) throws ParseException
	{
		// An out-of-range format, such as -1 or 7, raises the same ParseException as a null date.
		if (date == null || format < 0 || format >= PATTERNS.length) throw new ParseException("No date to format", 0);
		return new SimpleDateFormat(PATTERNS[format], Locale.getDefault()).format(date);
	}

	public static String formatDate(Date date, SimpleDateFormat format) throws ParseException
	{
		if (date == null) throw new ParseException("No date to format", 0);
		return format.format(date);
	}

	public static String formatDateToString(long time) throws ParseException
	{
		return formatDate(new Date(time), DATE_FORMATTER_MONTH_SHORT);
	}

	public static String formatTime(Date date, boolean showTimezone)
	{
		if (date == null) return "";
		return new SimpleDateFormat(showTimezone ? "h:mm a z" : "h:mm a", Locale.getDefault()).format(date);
	}

	/**
	 * Parses "2024-05-01T19:30:00-0400", "...-04:00", "...Z" or a date alone ("2024-05-01").
	 */
	public static Date parseIso8601(String value) throws ParseException
	{
		if (value == null) throw new ParseException("No date", 0);
		String s = value.trim();
		// A string of exactly ten characters is taken as a date alone, and it is parsed in the
		// device's default zone because no zone is set on this formatter.
		if (s.length() == 10)
		{
			SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			return day.parse(s);
		}
		// For example, "2024-05-01T19:30:00Z" becomes "...+0000", and "...-04:00" drops its colon
		// to become "...-0400". The length check keeps charAt(length - 6) from going below index
		// 0.
		if (s.endsWith("Z")) s = s.substring(0, s.length() - 1) + "+0000";
		else if (s.length() > 6 && s.charAt(s.length() - 3) == ':' && (s.charAt(s.length() - 6) == '+' || s.charAt(s.length() - 6) == '-'))
		{
			s = s.substring(0, s.length() - 3) + s.substring(s.length() - 2);
		}
		SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
		iso.setTimeZone(TimeZone.getTimeZone("UTC"));
		return iso.parse(s);
	}
}
