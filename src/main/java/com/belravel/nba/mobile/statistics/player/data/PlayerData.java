/*
 * Parses a player statistics feed. The root node itself becomes the StatisticsPlayer, and each
 * StatsSection child becomes a PlayerStatSection in document order, for PlayerActivity to render.
 */
package com.belravel.nba.mobile.statistics.player.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A player statistics feed: {@code <PlayerStats ...>} (the player) with StatsSection nodes.
 */
public class PlayerData implements Serializable
{
	public StatisticsPlayer player;
	public ArrayList<PlayerStatSection> sections = new ArrayList<>();

	public PlayerData(Node node)
	{
		player = new StatisticsPlayer(node);
		for (Node section : node.getChildrenWithName("StatsSection")) sections.add(new PlayerStatSection(section));
	}
}
