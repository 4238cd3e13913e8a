package com.belravel.nba.mobile.gamestats;

import java.io.Serializable;

/**
 * Base of the game statistics models: the game they belong to.
 */
public class GameStatsData implements Serializable
{
	public String gameId;

	/**
	 * The game id is stored as passed and not checked.
	 */
	public GameStatsData(String gameId)
	{
		this.gameId = gameId;
	}
}
