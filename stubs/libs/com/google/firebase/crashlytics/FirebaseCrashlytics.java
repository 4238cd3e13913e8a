// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here):
// keeps the collection switch the app sets; nothing is reported.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics
{
	private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

	private boolean collectionEnabled;

	public static FirebaseCrashlytics getInstance()
	{
		return INSTANCE;
	}

	/**
	 * The switch lives only in memory here, while Crashlytics keeps it across app launches.
	 */
	public void setCrashlyticsCollectionEnabled(boolean enabled)
	{
		collectionEnabled = enabled;
	}
}
