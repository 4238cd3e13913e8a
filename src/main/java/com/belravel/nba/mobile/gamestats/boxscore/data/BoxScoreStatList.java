/*
 * Groups the Stat children of one Stats node under that node's Heading attribute, one BoxScoreStat
 * per child in document order.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoxScoreStatList implements Serializable {

	private static final long serialVersionUID = -4750533172529525309L;
	
	public static final String TAG = BoxScoreStatList.class.getSimpleName();
	
	public String heading;
	public List<BoxScoreStat> stats = new ArrayList<BoxScoreStat>();

	public BoxScoreStatList(Node stats_node) {
		heading = stats_node.getAttributeWithName("Heading");
		List<Node> statNodes = stats_node.getChildrenWithName("Stat");
		for (Node statNode : statNodes) {
			stats.add(new BoxScoreStat(statNode));
		}
	}
}
