/*
 * Parses a game flow node into a serializable record. The Id, State and Unavailable attributes are
 * read once, and each Point child becomes a Point in document order, holding a time and the home
 * and away scores. isEmpty reports whether any point was parsed.
 */
package com.belravel.nba.mobile.gamestats.gameflow.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The score margin through a game: {@code <GameFlow Id="" State="" Unavailable="">} of
 * {@code <Point Time="" Home="" Away=""/>}.
 */
public class GameFlowData implements Serializable
{
	public static class Point implements Serializable
	{
		public float time;
		public int home;
		public int away;

		public Point(Node node)
		{
			time = node.getFloatAttributeWithName("Time");
			// A missing Home or Away attribute reads as 0, while Time is read without a default.
			home = node.getIntAttributeWithName("Home", 0);
			away = node.getIntAttributeWithName("Away", 0);
		}
	}

	public String id;
	public BoxScoreData.BoxState box_state;
	public String unavailable;
	public ArrayList<Point> points = new ArrayList<>();

	public GameFlowData(Node node)
	{
		id = node.getAttributeWithName("Id");
		box_state = BoxScoreData.BoxState.fromString(node.getAttributeWithName("State"));
		unavailable = node.getAttributeWithName("Unavailable");
		for (Node point : node.getChildrenWithName("Point")) points.add(new Point(point));
	}

	public boolean isEmpty()
	{
		return points.isEmpty();
	}
}
