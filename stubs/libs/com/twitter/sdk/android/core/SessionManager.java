// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, no longer served by any
// registry): keeps the active session.
package com.twitter.sdk.android.core;

public class SessionManager<T>
{
	private T activeSession;

	public T getActiveSession()
	{
		return activeSession;
	}

	/**
	 * Kept in memory only; Twitter Kit persists the active session across restarts.
	 */
	public void setActiveSession(T session)
	{
		activeSession = session;
	}
}
