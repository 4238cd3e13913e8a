/*
 * Keeps an in-memory, ordered list of the run's analytics events. Every register method funnels
 * into record, which joins five fields with "|" and appends the line to a synchronized list and
 * the debug log. getEvents hands out a snapshot copy, so callers can iterate while other threads
 * keep recording. Session only builds AnalyticsAction objects; passing one to registerAction
 * records it under its enum name.
 */
package com.belravel.common.android.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records the app's analytics events (action, major, minor, type) in order; each is also logged.
 */
public class AnalyticsManager
{
	private static final String TAG = "AnalyticsManager";

	/** The device's advertising id, once known. */
	public static String advertisingId = "";

	/**
	 * The synchronized wrapper lets register calls come from any thread, but iterating it still
	 * needs its lock, which getEvents takes.
	 */
	private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

	/** The analytics session of this run of the app: makes its actions. */
	public static class Session
	{
		public AnalyticsAction getEvent(AnalyticsAction.ActionType type, String major, String minor, String typeMinor, String teamId)
		{
			return new AnalyticsAction(type, major, minor, typeMinor, teamId);
		}
	}

	/**
	 * Public and non-final, so hasCurrentSession turns false only if some caller sets this to
	 * null.
	 */
	public static Session currentSession = new Session();

	public static boolean hasCurrentSession()
	{
		return currentSession != null;
	}

	public static void registerAction(AnalyticsAction action)
	{
		record(action.type.name(), action.major, action.minor, action.typeMinor, action.teamId);
	}

	public static void registerAction(String action, String major, String minor, String type)
	{
		// This overload has no team, so record writes the team field as "null".
		record(action, major, minor, type, null);
	}

	public static void registerCardViewOnScreenEvent(String major, String minor, String typeMinor, String teamId)
	{
		record("CARD_VIEW_ON_SCREEN", major, minor, typeMinor, teamId);
	}

	public static void registerCardViewOffScreenEvent(String major, String minor, String typeMinor, String teamId)
	{
		record("CARD_VIEW_OFF_SCREEN", major, minor, typeMinor, teamId);
	}

	public static void registerCardViewClickEvent(String major, String minor, String typeMinor, String teamId)
	{
		record("CARD_VIEW_CLICK", major, minor, typeMinor, teamId);
	}

	public static void registerCardOnScreenEvent(String major, String minor, String typeMinor, String teamId)
	{
		record("CARD_ON_SCREEN", major, minor, typeMinor, teamId);
	}

	public static void registerCardOffScreenEvent(String major, String minor, String typeMinor, String teamId)
	{
		record("CARD_OFF_SCREEN", major, minor, typeMinor, teamId);
	}

	public static void registerTopCategoriesCardActionEvent(String action, String minor, String typeMinor, String teamId)
	{
		record(action, "TOP_CATEGORIES", minor, typeMinor, teamId);
	}

	public static void registerMediaItemClickEvent(String major, String minor, String mediaId, String teamId)
	{
		record("MEDIA_CLICK", major, minor, mediaId, teamId);
	}

	/** The events recorded so far, as "action|major|minor|type|team". */
	public static List<String> getEvents()
	{
		// Copying under the list's own lock keeps a concurrent add from breaking the copy.
		synchronized (events)
		{
			return new ArrayList<>(events);
		}
	}

	private static void record(String action, String major, String minor, String type, String teamId)
	{
		// Example: "MEDIA_CLICK", "home", "top", "v1" and a null team give
		// "MEDIA_CLICK|home|top|v1|null"; a "|" inside a field is kept as is.
		String event = action + "|" + major + "|" + minor + "|" + type + "|" + teamId;
		events.add(event);
		Log.d(TAG, event);
	}
}
