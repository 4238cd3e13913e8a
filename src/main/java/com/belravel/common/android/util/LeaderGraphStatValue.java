/*
 * Reads a home-versus-away comparison from a Node: the Title attribute, plus one Leader each from
 * the HomeLeader and AwayLeader children. Each Leader takes Name, Number, Position and ImageUrl
 * and up to five Stat label/value pairs. getChildWithName returns an empty node rather than null,
 * so a missing side still yields a Leader whose fields are all "".
 */
package com.belravel.common.android.util;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.List;

/**
 * A home-versus-away leaders comparison:
 * {@code <TopScorers Title="">} with HomeLeader and AwayLeader nodes
 * ({@code Name Number Position ImageUrl} attributes and up to five {@code <Stat Label="" Value=""/>}).
 */
public class LeaderGraphStatValue implements Serializable
{
	public static class Leader implements Serializable
	{
		public String name, number, position, imageUrl;
		public String stat0Label = "", stat0Text = "", stat1Label = "", stat1Text = "", stat2Label = "", stat2Text = "",
				stat3Label = "", stat3Text = "", stat4Label = "", stat4Text = "";

		public Leader(Node node)
		{
			name = node.getAttributeWithName("Name");
			number = node.getAttributeWithName("Number");
			position = node.getAttributeWithName("Position");
			imageUrl = node.getAttributeWithName("ImageUrl");
			List<Node> stats = node.getChildrenWithName("Stat");
			// The stats go into a 5x2 array first and are then copied to the fixed fields. With
			// only three Stat children, indexes 3 and 4 read from an empty Node and give "" for
			// both label and text. Stats after the fifth are dropped.
			String[][] pairs = new String[5][2];
			for (int i = 0; i < 5; i++)
			{
				Node stat = i < stats.size() ? stats.get(i) : new Node();
				pairs[i][0] = stat.getAttributeWithName("Label");
				pairs[i][1] = stat.getAttributeWithName("Value");
			}
			stat0Label = pairs[0][0]; stat0Text = pairs[0][1];
			stat1Label = pairs[1][0]; stat1Text = pairs[1][1];
			stat2Label = pairs[2][0]; stat2Text = pairs[2][1];
			stat3Label = pairs[3][0]; stat3Text = pairs[3][1];
			stat4Label = pairs[4][0]; stat4Text = pairs[4][1];
		}
	}

	public String title;
	public Leader homeLeader;
	public Leader awayLeader;

	public LeaderGraphStatValue(Node node)
	{
		title = node.getAttributeWithName("Title");
		homeLeader = new Leader(node.getChildWithName("HomeLeader"));
		awayLeader = new Leader(node.getChildWithName("AwayLeader"));
	}
}
