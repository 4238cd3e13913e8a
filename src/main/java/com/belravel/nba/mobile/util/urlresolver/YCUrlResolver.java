/*
 * Maps app links to intents. A link that is not a ycurl link opens in a viewer only when it is an
 * http or https address, and a ycurl link picks a screen by its feature. The single instance is
 * made by init with the home and box score activity classes, so get returns null until init runs.
 */
package com.belravel.nba.mobile.util.urlresolver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.web.WebActivity;

/**
 * The app's link resolver: {@code ycurl://home}, {@code ycurl://boxscore?gameId=...},
 * {@code ycurl://web?url=...}; plain http(s) links open in the browser.
 */
public class YCUrlResolver extends URLResolver
{
	public static final String EXTRA_GAME_ID = "gameId";

	private static YCUrlResolver instance;

	private final Class homeActivity;
	private final Class boxScoreActivity;

	private YCUrlResolver(Class homeActivity, Class boxScoreActivity)
	{
		this.homeActivity = homeActivity;
		this.boxScoreActivity = boxScoreActivity;
	}

	public static void init(Class homeActivity, Class boxScoreActivity)
	{
		instance = new YCUrlResolver(homeActivity, boxScoreActivity);
	}

	public static YCUrlResolver get()
	{
		return instance;
	}

	@Override
	protected Intent intentFor(YCUrl url, Context context)
	{
		if (!url.isYCLink())
		{
			String address = url.toStringUrl();
			// Any other scheme returns null, meaning no intent; for example, a "mailto:" address
			// is turned down.
			if (!address.startsWith("http://") && !address.startsWith("https://")) return null;
			return new Intent(Intent.ACTION_VIEW, Uri.parse(address));
		}
		switch (url.getFeature())
		{
			case "home":
				// CLEAR_TOP brings an existing home activity forward and closes the screens above
				// it instead of stacking another one.
				return new Intent(context, homeActivity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			case "boxscore":
				// The gameId query value is passed on unchanged under EXTRA_GAME_ID, which is the
				// key the box score screen reads.
				return new Intent(context, boxScoreActivity).putExtra(EXTRA_GAME_ID, url.getQueryParameter("gameId"));
			case "web":
				return new Intent(context, WebActivity.class).putExtra(WebActivity.EXTRA_URL, url.getQueryParameter("url"));
			default:
				// An unknown feature returns null, the same result as a web address that is turned
				// down.
				return null;
		}
	}
}
