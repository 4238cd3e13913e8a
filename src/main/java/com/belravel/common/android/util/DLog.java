/*
 * Wraps android.util.Log and passes each message through String.valueOf, so Log gets the text
 * "null" instead of a null message. The one-argument v and the e that takes a Throwable use the
 * fixed TAG.
 */
package com.belravel.common.android.util;

import android.util.Log;

/**
 * Debug logging with a default tag.
 */
public class DLog
{
	private static final String TAG = "Belravel";

	public static void v(String message)
	{
		Log.v(TAG, String.valueOf(message));
	}

	public static void v(String tag, String message)
	{
		Log.v(tag, String.valueOf(message));
	}

	public static void d(String tag, String message)
	{
		Log.d(tag, String.valueOf(message));
	}

	public static void e(String tag, String message)
	{
		Log.e(tag, String.valueOf(message));
	}

	public static void e(String message, Throwable t)
	{
		Log.e(TAG, String.valueOf(message), t);
	}
}
