/*
 * Parses one schedule game node into a serializable game with its opponent team, date, display
 * strings and buttons.
 */
package com.belravel.nba.mobile.schedule.data;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

/**
 * One game of a schedule feed:
 * {@code <Game Id="" Type="FINAL" Home="true" Date="" DateFormatted="" Result="" WeekLabel="">}
 * with an Opponent team and Buttons/Button (Title, ImageUrl, YCUrl).
 */
public class ScheduleGame implements Serializable
{
	public enum Type { CURRENT, SCHEDULED, FINAL, BYE }

	public static class Button implements Serializable
	{
		public String Title;
		public String imageUrl;
		public YCUrl ycUrl;

		public Button(Node node)
		{
			Title = node.getAttributeWithName("Title");
			imageUrl = node.getAttributeWithName("ImageUrl");
			ycUrl = new YCUrl(node.getAttributeWithName("YCUrl"));
		}
	}

	public String id;
	public Type type;
	public boolean home;
	public Team opponent;
	public Date dateObject;
	public String date_formatted;
	public String result;
	public String weekLabel;
	public ArrayList<Button> buttons = new ArrayList<>();
	/**
	 * The constructor does not set team, gameSectionHeading or isDefault, so they keep their
	 * default values after construction.
	 */
	public Team team;
	public String gameSectionHeading;
	public boolean isDefault;

	public ScheduleGame(Node node)
	{
		id = node.getAttributeWithName("Id");
		type = null;
		// The type matches the attribute case-insensitively, so "final" gives FINAL. An unknown
		// value leaves type null.
		for (Type t : Type.values())
		{
			if (t.name().equalsIgnoreCase(node.getAttributeWithName("Type"))) type = t;
		}
		home = node.getBooleanAttributeWithName("Home");
		opponent = new Team(node.getChildWithName("Opponent"));
		try
		{
			// A date that fails ISO-8601 parsing leaves dateObject null. date_formatted still
			// holds the display text from the node.
			dateObject = DateFormatter.parseIso8601(node.getAttributeWithName("Date"));
		}
		catch (ParseException e)
		{
			dateObject = null;
		}
		date_formatted = node.getAttributeWithName("DateFormatted");
		result = node.getAttributeWithName("Result");
		weekLabel = node.getAttributeWithName("WeekLabel");
		for (Node button : node.getChildWithName("Buttons").getChildrenWithName("Button"))
		{
			buttons.add(new Button(button));
		}
	}
}
