// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, no longer served by any
// registry): the result callback of a Twitter sign-in.
package com.twitter.sdk.android.core;

public abstract class Callback<T>
{
	public abstract void success(Result<T> result);

	public abstract void failure(TwitterException exception);
}
