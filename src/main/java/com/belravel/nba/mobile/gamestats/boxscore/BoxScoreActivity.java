/*
 * Loads a game's box score XML on a background task and shows it as three lines of text. onCreate
 * builds the URL from Config.BASE_URL and the game id extra. LoadTask fetches and parses the XML,
 * and show fills the text view once the data has arrived.
 */
package com.belravel.nba.mobile.gamestats.boxscore;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

/**
 * A game's box score, from {@code <base>/gamestats/<gameId>.xml}: teams, score and state.
 */
public class BoxScoreActivity extends YinzActivity
{
	private TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		text = new TextView(this);
		setContentView(text);
		String gameId = getIntent().getStringExtra(YCUrlResolver.EXTRA_GAME_ID);
		// For game id "123" the URL is BASE_URL + "gamestats/123.xml". A missing extra puts "null"
		// in its place.
		new LoadTask(this).execute(Config.BASE_URL + "gamestats/" + gameId + ".xml");
	}

	protected void show(BoxScoreData data)
	{
		// The away total comes first. For example, away 98 and home 102 read "98 - 102" under
		// "Away @ Home", followed by the clock.
		String score = data.boxData.awayTotal + " - " + data.boxData.homeTotal;
		text.setText(data.awayTeam.name + " @ " + data.homeTeam.name + "\n" + score + "\n" + data.clock);
	}

	private static class LoadTask extends AsyncTask<String, Void, BoxScoreData>
	{
		private final BoxScoreActivity activity;

		LoadTask(BoxScoreActivity activity)
		{
			this.activity = activity;
		}

		@Override
		protected BoxScoreData doInBackground(String... urls)
		{
			Connection connection = ConnectionFactory.getConnection(urls[0], ConnectionFactory.RequestMethod.GET, null, null,
					null, true, false, true, 30000, 30000);
			return connection.successfulResponse() ? new BoxScoreData(NodeFactory.nodeFromBytes(connection.data)) : null;
		}

		@Override
		protected void onPostExecute(BoxScoreData data)
		{
			// A failed request yields null and leaves the text empty. Nothing is shown once the
			// activity is finishing.
			if (data != null && !activity.isFinishing()) activity.show(data);
		}
	}
}
