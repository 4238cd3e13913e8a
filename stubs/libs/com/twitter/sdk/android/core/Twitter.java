// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, no longer served by any
// registry): holds the configuration the app initializes it with.
package com.twitter.sdk.android.core;

public class Twitter
{
	private static Twitter instance;

	private final TwitterConfig config;

	private Twitter(TwitterConfig config)
	{
		this.config = config;
	}

	public static synchronized void initialize(TwitterConfig config)
	{
		instance = new Twitter(config);
	}

	public static synchronized Twitter getInstance()
	{
		if (instance == null) throw new IllegalStateException("Must initialize Twitter before using getInstance()");
		return instance;
	}

	public TwitterAuthConfig getTwitterAuthConfig()
	{
		return config.twitterAuthConfig;
	}
}
