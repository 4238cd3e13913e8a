/*
 * Makes the running Application reachable statically and loads the configuration first. onCreate
 * stores the instance before calling the subclass's loadConfig, so code run from loadConfig can
 * already use getInstance. The abstract methods are per-app switches and hooks that screens query.
 */
package com.belravel.common.android.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.widget.TextView;

import com.belravel.common.integration.util.URLResolver;

/**
 * Base of the app's Application: loads the configuration first, and holds the per-app choices
 * that screens ask for.
 */
public abstract class BaseApplication extends Application
{
	private static BaseApplication instance;

	protected URLResolver urlResolver;

	/**
	 * Returns null until onCreate has run, so callers that may run earlier must check for null.
	 */
	public static BaseApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		loadConfig();
	}

	public abstract void loadConfig();

	public abstract boolean showAllGamesInHomeFragment();

	public abstract boolean includeScheduleDownloadOnCalendarActivity();

	public abstract boolean includeScheduelDownloadOnScheduleActivity();

	public abstract boolean noTabsOnPlayerStatsPage();

	public abstract boolean hideTurnerVideos();

	public abstract boolean useStandingsDivider();

	public abstract boolean hideHeadlineArea(int newsFeedPosition);

	public abstract void setLocation(Location loc);

	public abstract void overrideTextColor(TextView tView);

	public abstract boolean onboardingNeedsShown();

	public abstract Intent getOnboardingIntent(Context context);

	public abstract String getSSOPasswordNextButtonText();
}
