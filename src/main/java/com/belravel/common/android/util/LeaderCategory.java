/*
 * Reads one statistics category from a parsed XML Node into public fields: the Title and TeamId
 * attributes and the first three Leader children, each copied attribute by attribute.
 * Node.getAttributeWithName returns "" for a missing attribute, so every string field here is
 * non-null.
 */
package com.belravel.common.android.util;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.List;

/**
 * A statistical category with its three leaders:
 * {@code <Category Title="" TeamId="">} of up to three
 * {@code <Leader Id="" Name="" Number="" PositionLong="" StatVal="" StatName="" StatShortName="" HeroImageUrl=""/>}.
 */
public class LeaderCategory implements Serializable
{
	public static class Leader implements Serializable
	{
		public String id;
		public String name;
		public String number;
		public String positionLong;
		public String statVal;
		public String statName;
		public String statShortName;
		public String heroImageUrl;

		public Leader(Node node)
		{
			id = node.getAttributeWithName("Id");
			name = node.getAttributeWithName("Name");
			number = node.getAttributeWithName("Number");
			positionLong = node.getAttributeWithName("PositionLong");
			statVal = node.getAttributeWithName("StatVal");
			statName = node.getAttributeWithName("StatName");
			statShortName = node.getAttributeWithName("StatShortName");
			heroImageUrl = node.getAttributeWithName("HeroImageUrl");
		}
	}

	public String title;
	public String teamId;
	public Leader leader1;
	public Leader leader2;
	public Leader leader3;

	public LeaderCategory(Node node)
	{
		title = node.getAttributeWithName("Title");
		teamId = node.getAttributeWithName("TeamId");
		List<Node> leaders = node.getChildrenWithName("Leader");
		// With fewer than three Leader children, the remaining leaders are built from an empty
		// Node. leader2 and leader3 are therefore never null; for example, with one child,
		// leader2.name is "". Children after the third are ignored.
		leader1 = new Leader(leaders.size() > 0 ? leaders.get(0) : new Node());
		leader2 = new Leader(leaders.size() > 1 ? leaders.get(1) : new Node());
		leader3 = new Leader(leaders.size() > 2 ? leaders.get(2) : new Node());
	}
}
