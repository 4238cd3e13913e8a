// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, no longer served by any
// registry): the signed-in sessions. No Twitter sign-in service runs here, so no session
// becomes active unless one is set.
package com.twitter.sdk.android.core;

public class TwitterCore
{
	private static final TwitterCore INSTANCE = new TwitterCore();

	private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

	/**
	 * Works even before Twitter.initialize; Twitter Kit's getInstance reads Twitter's config and
	 * throws until then.
	 */
	public static TwitterCore getInstance()
	{
		return INSTANCE;
	}

	public SessionManager<TwitterSession> getSessionManager()
	{
		return sessionManager;
	}
}
