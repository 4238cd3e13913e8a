package com.belravel.nba.mobile.geofence;

import android.content.Context;

/**
 * Holds the app's geofencing switch. No geofences are defined by the app's feeds here, so
 * nothing is registered with the location services.
 */
public class GeofenceManager
{
	private static Context appContext;
	private static boolean enabled;

	public static void init(Context context, boolean enable)
	{
		// Application context, so the static field does not hold an activity.
		appContext = context.getApplicationContext();
		enabled = enable;
	}

	/**
	 * False before init, because appContext is still null then.
	 */
	public static boolean isEnabled()
	{
		return enabled && appContext != null;
	}
}
