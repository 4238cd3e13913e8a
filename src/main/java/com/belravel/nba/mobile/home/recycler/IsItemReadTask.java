/*
 * Keeps one opened flag per item id in a private preferences file. markRead sets the flag for an
 * id. The task reads the flag for the first id passed to execute off the main thread, then shows
 * the overlay when it is set and hides it otherwise.
 */
package com.belravel.nba.mobile.home.recycler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

/**
 * Shows a media card's read overlay when the fan has already opened the item.
 */
public class IsItemReadTask extends AsyncTask<String, Void, Boolean>
{
	private static final String PREFS = "read_media_items";

	private final View readOverlay;
	private final Context context;

	public IsItemReadTask(View readOverlay, Context context)
	{
		this.readOverlay = readOverlay;
		// The application context is kept in place of the one passed in.
		this.context = context.getApplicationContext();
	}

	/** Records that the item was opened. */
	public static void markRead(Context context, String itemId)
	{
		prefs(context).edit().putBoolean(itemId, true).apply();
	}

	private static SharedPreferences prefs(Context context)
	{
		return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	@Override
	protected Boolean doInBackground(String... itemIds)
	{
		// Needs at least one id. An id never marked reads as false, which hides the overlay.
		return prefs(context).getBoolean(itemIds[0], false);
	}

	@Override
	protected void onPostExecute(Boolean read)
	{
		readOverlay.setVisibility(read ? View.VISIBLE : View.GONE);
	}
}
