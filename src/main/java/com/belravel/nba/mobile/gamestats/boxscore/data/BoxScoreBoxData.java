/*
 * Holds a game's line score. Periods and totals are read from the Score node, while team names,
 * tri-codes and state are passed in by the caller. Periods keep document order, and each keeps its
 * scores as the feed's text.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The line score of a game: {@code <Score>} of {@code <Period Label="" Home="" Away=""/>} and
 * {@code <Total Home="" Away=""/>}, with the teams' names and tri-codes.
 */
public class BoxScoreBoxData implements Serializable
{
	public static class Period implements Serializable
	{
		public String label;
		public String home;
		public String away;

		public Period(Node node)
		{
			label = node.getAttributeWithName("Label");
			home = node.getAttributeWithName("Home");
			away = node.getAttributeWithName("Away");
		}
	}

	public String homeName, awayName, homeTriCode, awayTriCode;
	public BoxScoreData.BoxState state;
	public ArrayList<Period> periods = new ArrayList<>();
	public String homeTotal, awayTotal;

	/**
	 * The parameter order differs from the field order: names come first, then state, then
	 * tri-codes.
	 */
	public BoxScoreBoxData(Node node, String homeName, String awayName, BoxScoreData.BoxState state, String homeTriCode,
			String awayTriCode)
	{
		this.homeName = homeName;
		this.awayName = awayName;
		this.state = state;
		this.homeTriCode = homeTriCode;
		this.awayTriCode = awayTriCode;
		for (Node period : node.getChildrenWithName("Period")) periods.add(new Period(period));
		// Both totals come from the single Total child, which the node is expected to have.
		homeTotal = node.getChildWithName("Total").getAttributeWithName("Home");
		awayTotal = node.getChildWithName("Total").getAttributeWithName("Away");
	}
}
