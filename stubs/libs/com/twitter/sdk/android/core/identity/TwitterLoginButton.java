// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, no longer served by any
// registry): the sign-in button. No Twitter sign-in service runs here: a tap reports a
// failure to the callback.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button
{
	private Callback<TwitterSession> callback;

	public TwitterLoginButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// A tap fails at once; Twitter Kit's button opens the Twitter sign-in flow.
		setOnClickListener(v -> {
			if (callback != null) callback.failure(new TwitterException("Twitter sign-in is not available"));
		});
	}

	public void setCallback(Callback<TwitterSession> callback)
	{
		this.callback = callback;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}
}
