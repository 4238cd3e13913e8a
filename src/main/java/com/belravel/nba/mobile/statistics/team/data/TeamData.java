/*
 * Parses a team statistics feed into three lists read from the root node: one list of stats per
 * Group child, the Overview child's stats, and one LeaderCategory per Leaders/Category child.
 * NamedValueStat copies the four attributes of a Stat node as strings and is shared by the group
 * and overview lists.
 */
package com.belravel.nba.mobile.statistics.team.data;

import com.belravel.common.android.util.LeaderCategory;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A team statistics feed: {@code <TeamStats Id="">} with Group nodes of
 * {@code <Stat Name="" Value="" RankPercentage="" ShortDetail=""/>}, an Overview of Stat nodes,
 * and Leaders/Category nodes.
 */
public class TeamData implements Serializable
{
	public static class NamedValueStat implements Serializable
	{
		public String name;
		public String value;
		public String rankPercentage;
		public String shortDetail;

		public NamedValueStat(Node node)
		{
			name = node.getAttributeWithName("Name");
			value = node.getAttributeWithName("Value");
			rankPercentage = node.getAttributeWithName("RankPercentage");
			shortDetail = node.getAttributeWithName("ShortDetail");
		}
	}

	public String id;
	/**
	 * Holds one inner list per Group in feed order, so a Group with no Stat children still adds an
	 * empty list; two groups give stats.size() == 2.
	 */
	public ArrayList<ArrayList<NamedValueStat>> stats = new ArrayList<>();
	public ArrayList<NamedValueStat> overviewStats = new ArrayList<>();
	public ArrayList<LeaderCategory> categories = new ArrayList<>();

	public TeamData(Node node)
	{
		id = node.getAttributeWithName("Id");
		for (Node group : node.getChildrenWithName("Group"))
		{
			ArrayList<NamedValueStat> groupStats = new ArrayList<>();
			for (Node stat : group.getChildrenWithName("Stat")) groupStats.add(new NamedValueStat(stat));
			stats.add(groupStats);
		}
		// Overview and Leaders are reached with getChildWithName and used at once, so the feed
		// must contain both for parsing to go on.
		for (Node stat : node.getChildWithName("Overview").getChildrenWithName("Stat"))
		{
			overviewStats.add(new NamedValueStat(stat));
		}
		for (Node category : node.getChildWithName("Leaders").getChildrenWithName("Category"))
		{
			categories.add(new LeaderCategory(category));
		}
	}
}
