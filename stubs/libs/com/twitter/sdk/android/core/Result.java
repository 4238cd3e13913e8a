// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, no longer served by any
// registry): a successful call's data.
package com.twitter.sdk.android.core;

public class Result<T>
{
	public final T data;

	public Result(T data)
	{
		this.data = data;
	}
}
