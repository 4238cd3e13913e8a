package com.belravel.nba.mobile.schedule.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A schedule feed: {@code <Schedule DefaultGameId="">} with a Team and Section nodes
 * (Heading attribute) of Game nodes.
 */
public class ScheduleData extends ArrayList<ScheduleData.Section>
{
	/**
	 * A section's games keep feed order under its heading.
	 */
	public static class Section extends ArrayList<ScheduleGame>
	{
		public String heading;

		public Section(Node node)
		{
			heading = node.getAttributeWithName("Heading");
			for (Node game : node.getChildrenWithName("Game"))
			{
				add(new ScheduleGame(game));
			}
		}
	}

	public String defaultGameId;

	public ScheduleData(Node node)
	{
		defaultGameId = node.getAttributeWithName("DefaultGameId");
		// Only Section children become entries, in feed order.
		for (Node section : node.getChildrenWithName("Section"))
		{
			add(new Section(section));
		}
	}
}
