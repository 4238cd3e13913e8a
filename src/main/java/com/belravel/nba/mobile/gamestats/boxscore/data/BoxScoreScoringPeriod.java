package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The scoring (or penalty) plays of one period: {@code <ScoringPeriod Title="">} of
 * {@code <Play Time="" Team="" Description=""/>}.
 */
public class BoxScoreScoringPeriod implements Serializable
{
	/**
	 * One play; every field is kept as text.
	 */
	public static class Play implements Serializable
	{
		public String time;
		public String team;
		public String description;

		public Play(Node node)
		{
			time = node.getAttributeWithName("Time");
			team = node.getAttributeWithName("Team");
			description = node.getAttributeWithName("Description");
		}
	}

	public String title;
	public ArrayList<Play> plays = new ArrayList<>();

	/**
	 * Plays keep feed order. A period without Play children has an empty list.
	 */
	public BoxScoreScoringPeriod(Node node)
	{
		title = node.getAttributeWithName("Title");
		for (Node play : node.getChildrenWithName("Play")) plays.add(new Play(play));
	}
}
