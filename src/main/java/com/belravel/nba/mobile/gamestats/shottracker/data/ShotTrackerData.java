package com.belravel.nba.mobile.gamestats.shottracker.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shots of a game, optionally of one player:
 * {@code <GameShots>} of {@code <Shot X="" Y="" Made="" PlayerId="" Team=""/>}.
 */
public class ShotTrackerData implements Serializable
{
	public static class Shot implements Serializable
	{
		/**
		 * Coordinates are kept as given by the feed; nothing here scales them.
		 */
		public float x;
		public float y;
		public boolean made;
		public String playerId;
		public String team;

		public Shot(Node node)
		{
			x = node.getFloatAttributeWithName("X");
			y = node.getFloatAttributeWithName("Y");
			made = node.getBooleanAttributeWithName("Made");
			playerId = node.getAttributeWithName("PlayerId");
			team = node.getAttributeWithName("Team");
		}
	}

	/**
	 * The filter as passed, which may be null or "".
	 */
	public String playerId;
	public ArrayList<Shot> shots = new ArrayList<>();

	/**
	 * @param playerId the player whose shots are kept; "" keeps every shot
	 */
	public ShotTrackerData(Node node, String playerId)
	{
		this.playerId = playerId;
		for (Node shot : node.getChildrenWithName("Shot"))
		{
			Shot s = new Shot(shot);
			// Null or "" keeps every shot. Otherwise only shots whose PlayerId matches exactly are
			// kept, in feed order.
			if (playerId == null || playerId.isEmpty() || playerId.equals(s.playerId)) shots.add(s);
		}
	}
}
