// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, no longer served by any
// registry): a logger at a given android.util.Log level.
package com.twitter.sdk.android.core;

/**
 * Only stores the level; Twitter Kit's DefaultLogger writes messages to android.util.Log.
 */
public class DefaultLogger
{
	private final int logLevel;

	public DefaultLogger(int logLevel)
	{
		this.logLevel = logLevel;
	}

	public int getLogLevel()
	{
		return logLevel;
	}
}
