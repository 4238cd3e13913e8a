/*
 * Saves the network config JSON in private shared preferences and parses it again with Gson on
 * each getNetworkConfig call. A missing value, malformed JSON or a null parse all yield an empty
 * NetworkConfig.
 */
package com.belravel.common.android.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Keeps the app's {@link NetworkConfig} (as JSON in shared preferences); none saved means no rules.
 */
public class NetworkConfigStorageHelper
{
	private static final String PREFS = "network_config";
	private static final String KEY = "config";

	private final SharedPreferences prefs;

	public NetworkConfigStorageHelper(Context context)
	{
		prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void save(String json)
	{
		// apply writes to disk in the background, but the in-memory preferences change at once, so
		// a following getNetworkConfig sees the new JSON.
		prefs.edit().putString(KEY, json).apply();
	}

	public NetworkConfig getNetworkConfig()
	{
		String json = prefs.getString(KEY, null);
		if (json != null)
		{
			try
			{
				NetworkConfig config = new Gson().fromJson(json, NetworkConfig.class);
				if (config != null) return config;
			}
			catch (JsonSyntaxException ignored)
			{
			}
		}
		return new NetworkConfig();
	}
}
