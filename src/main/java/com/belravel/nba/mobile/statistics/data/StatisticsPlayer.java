package com.belravel.nba.mobile.statistics.data;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A player of a roster or box score:
 * {@code <PlayerStats Id="" Name="" ShortName="" Position="" Number="" Height="" Weight="" ImageUrl="">}
 * with a CardData child.
 */
public class StatisticsPlayer implements Serializable
{
	public String id;
	public String name;
	public String shortName;
	public String position;
	/**
	 * Number, Height and Weight stay text as given, so no parsing can fail.
	 */
	public String number;
	public String height;
	public String weight;
	public String imageUrl;
	public CardData cardData;

	public StatisticsPlayer(Node node)
	{
		// PlayerData passes its root here, so this node also holds the StatsSection children.
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		shortName = node.getAttributeWithName("ShortName");
		position = node.getAttributeWithName("Position");
		number = node.getAttributeWithName("Number");
		height = node.getAttributeWithName("Height");
		weight = node.getAttributeWithName("Weight");
		imageUrl = node.getAttributeWithName("ImageUrl");
		cardData = new CardData(node.getChildWithName("CardData"));
	}
}
