/*
 * Shows one player's statistics as plain text. onCreate builds the feed address from the id extra,
 * and LoadTask fetches and parses it off the main thread. onPostExecute then hands the parsed
 * PlayerData back to show, which writes the player's name and each section's rows into the single
 * TextView.
 */
package com.belravel.nba.mobile.statistics.player;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.statistics.player.data.PlayerData;
import com.belravel.nba.mobile.statistics.player.data.PlayerStatSection;
import com.belravel.nba.mobile.util.config.Config;

/**
 * A player's statistics, from {@code <base>/stats/player/<id>.xml}.
 */
public class PlayerActivity extends YinzActivity
{
	public static final String EXTRA_PLAYER_ID = "PlayerActivity player id";

	/**
	 * Stores playerId under EXTRA_PLAYER_ID so that onCreate reads it back with the same key.
	 */
	public static Intent getIntent(Context context, String playerId)
	{
		return new Intent(context, PlayerActivity.class).putExtra(EXTRA_PLAYER_ID, playerId);
	}

	private TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		text = new TextView(this);
		setContentView(text);
		String id = getIntent().getStringExtra(EXTRA_PLAYER_ID);
		// The id is joined to BASE_URL, which Config.loadContextConfig ends with a slash; for
		// example, id "23" fetches BASE_URL + "stats/player/23.xml".
		new LoadTask(this).execute(Config.BASE_URL + "stats/player/" + id + ".xml");
	}

	private void show(PlayerData data)
	{
		StringBuilder sb = new StringBuilder(data.player.name).append('\n');
		for (PlayerStatSection section : data.sections)
		{
			sb.append('\n').append(section.title).append('\n');
			// Each row prints as its label, a colon and the list's toString, so values 12 and 15
			// under label PTS give "PTS: [12, 15]".
			for (PlayerStatSection.Row row : section.rows) sb.append(row.label).append(": ").append(row.values).append('\n');
		}
		text.setText(sb);
	}

	private static class LoadTask extends AsyncTask<String, Void, PlayerData>
	{
		private final PlayerActivity activity;

		LoadTask(PlayerActivity activity)
		{
			this.activity = activity;
		}

		@Override
		protected PlayerData doInBackground(String... urls)
		{
			Connection connection = ConnectionFactory.getConnection(urls[0], ConnectionFactory.RequestMethod.GET, null, null,
					null, true, false, true, 30000, 30000);
			// Any failed response returns null, which onPostExecute treats as nothing to show, so
			// the text stays empty.
			return connection.successfulResponse() ? new PlayerData(NodeFactory.nodeFromBytes(connection.data)) : null;
		}

		@Override
		protected void onPostExecute(PlayerData data)
		{
			// Runs on the main thread and calls show only when parsing produced data and the
			// activity is not closing.
			if (data != null && !activity.isFinishing()) activity.show(data);
		}
	}
}
