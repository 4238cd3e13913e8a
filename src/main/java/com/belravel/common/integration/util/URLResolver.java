package com.belravel.common.integration.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.util.YCUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps feed links to the screens that show them. Feature resolvers added to a resolver are asked
 * first, in the order they were added.
 */
public abstract class URLResolver
{
	public enum LaunchType { DO_NOT_LAUNCH, PUSH_TOP, REPLACE_TOP }

	private final List<URLResolver> featureResolvers = new ArrayList<>();

	public void addFeatureResolver(URLResolver resolver)
	{
		featureResolvers.add(resolver);
	}

	/**
	 * The intent for a link this resolver knows, or null.
	 */
	protected abstract Intent intentFor(YCUrl url, Context context);

	/**
	 * The fragment for a link this resolver can embed, or null.
	 */
	protected Fragment fragmentFor(YCUrl url, Activity activity)
	{
		return null;
	}

	public Intent resolveUrl(String url, Context context)
	{
		// PUSH_TOP by default: the resolved screen starts on top of the caller.
		return resolveUrl(new YCUrl(url), context, LaunchType.PUSH_TOP);
	}

	public Intent resolveUrl(String url, Context context, LaunchType launchType)
	{
		return resolveUrl(new YCUrl(url), context, launchType);
	}

	public Intent resolveUrl(YCUrl url, Context context)
	{
		return resolveUrl(url, context, LaunchType.PUSH_TOP);
	}

	/**
	 * Resolves the link and, unless told not to, starts its screen; REPLACE_TOP also finishes the
	 * calling activity. Returns the intent, or null when no resolver knows the link.
	 */
	public Intent resolveUrl(YCUrl url, Context context, LaunchType launchType)
	{
		if (url == null || context == null) return null;
		Intent intent = null;
		for (URLResolver resolver : featureResolvers)
		{
			intent = resolver.intentFor(url, context);
			// The first feature resolver to give an intent wins. This resolver's own intentFor is
			// only the fallback.
			if (intent != null) break;
		}
		if (intent == null) intent = intentFor(url, context);
		// With DO_NOT_LAUNCH the caller gets the intent and starts it itself.
		if (intent == null || launchType == LaunchType.DO_NOT_LAUNCH) return intent;
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// A non-Activity context has nothing to finish, so REPLACE_TOP acts like PUSH_TOP there.
		if (launchType == LaunchType.REPLACE_TOP && context instanceof Activity)
		{
			((Activity) context).finish();
		}
		return intent;
	}

	public Fragment resolveUrlFragment(YCUrl url, Activity activity)
	{
		if (url == null) return null;
		for (URLResolver resolver : featureResolvers)
		{
			Fragment fragment = resolver.fragmentFor(url, activity);
			// Feature resolvers are asked first, then this resolver's fragmentFor. Null when none
			// can embed the link.
			if (fragment != null) return fragment;
		}
		return fragmentFor(url, activity);
	}
}
