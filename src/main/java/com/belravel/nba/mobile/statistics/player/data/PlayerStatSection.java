package com.belravel.nba.mobile.statistics.player.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled table of player statistics: {@code <StatsSection Title="">} with a Header of
 * {@code <Column Label=""/>} and {@code <Row Label="">} of {@code <Value>} nodes.
 */
public class PlayerStatSection implements Serializable
{
	public static class Row implements Serializable
	{
		public String label;
		public ArrayList<String> values = new ArrayList<>();

		public Row(Node node)
		{
			label = node.getAttributeWithName("Label");
			// Values keep feed order and pair with columns by position; nothing checks that the
			// counts agree.
			for (Node value : node.getChildrenWithName("Value")) values.add(value.text);
		}
	}

	public String title;
	public ArrayList<String> columns = new ArrayList<>();
	public ArrayList<Row> rows = new ArrayList<>();

	public PlayerStatSection(Node node)
	{
		title = node.getAttributeWithName("Title");
		for (Node column : node.getChildWithName("Header").getChildrenWithName("Column"))
		{
			// Column labels in feed order.
			columns.add(column.getAttributeWithName("Label"));
		}
		for (Node row : node.getChildrenWithName("Row")) rows.add(new Row(row));
	}
}
