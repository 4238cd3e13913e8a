package com.belravel.common.android.analytics;

import java.util.ArrayList;

/**
 * Hooks through which the app reports media and events to third-party analytics.
 */
public interface ThirdPartyAnalyticsInterface
{
	void startTrackingMediaItem(String src, double time, String item, String id);

	void trackMediaEvent(String event, String src, double time);

	void trackEvent(String event);

	/**
	 * extras is a concrete ArrayList, so callers cannot pass another list type.
	 */
	void trackEventWithExtras(String event, ArrayList<String> extras);
}
