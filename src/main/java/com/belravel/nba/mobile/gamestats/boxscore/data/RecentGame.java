/*
 * Carries one earlier game's round, winning tricode, venue and result, either read from a
 * RecentGame node's attributes or passed in directly.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

/**
 * Encapsulates the recent game information parsed from the XML
 */
public class RecentGame {

	public static final String TAG = RecentGame.class.getSimpleName();
	
	public String round;
	public String winningTeam;
	public String venue;
	public String result;
	
	/**
	 * Missing attributes are stored exactly as getAttributeWithName returns them.
	 */
	public RecentGame(Node node) {
		round = node.getAttributeWithName("Round");
		winningTeam = node.getAttributeWithName("WinningTeamTricode");
		venue = node.getAttributeWithName("Venue");
		result = node.getAttributeWithName("Result");
	}
	
	public RecentGame(String round, String winningTeam, String venue, String result) {
		this.round = round;
		this.winningTeam = winningTeam;
		this.venue = venue;
		this.result = result;
	}

}
