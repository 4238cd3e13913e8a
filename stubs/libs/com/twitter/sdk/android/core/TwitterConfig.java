// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, no longer served by any
// registry): the configuration Twitter.initialize takes, built by its Builder.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig
{
	final Context context;
	final DefaultLogger logger;
	final TwitterAuthConfig twitterAuthConfig;
	final boolean debug;

	private TwitterConfig(Builder builder)
	{
		context = builder.context;
		logger = builder.logger;
		twitterAuthConfig = builder.twitterAuthConfig;
		debug = builder.debug;
	}

	public static class Builder
	{
		private final Context context;
		private DefaultLogger logger;
		private TwitterAuthConfig twitterAuthConfig;
		private boolean debug;

		public Builder(Context context)
		{
			// In this stub a null context fails here with a NullPointerException, whereas Twitter
			// Kit's Builder throws IllegalArgumentException first.
			this.context = context.getApplicationContext();
		}

		public Builder logger(DefaultLogger logger)
		{
			this.logger = logger;
			return this;
		}

		public Builder twitterAuthConfig(TwitterAuthConfig config)
		{
			this.twitterAuthConfig = config;
			return this;
		}

		public Builder debug(boolean debug)
		{
			this.debug = debug;
			return this;
		}

		public TwitterConfig build()
		{
			return new TwitterConfig(this);
		}
	}
}
