/*
 * Builds an injured player from one Injury XML node, copying each attribute as a string. The id is
 * what the injury card's tap uses to open the player page.
 */
package com.belravel.nba.mobile.injury;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * An injured player: {@code <Injury Id="" Name="" Position="" ImgUrl="" Injury="" Status=""/>}.
 */
public class InjuryPlayer implements Serializable
{
	public String id;
	public String name;
	public String position;
	public String imgUrl;
	public String injury;
	public String injuryStatus;

	public InjuryPlayer(Node node)
	{
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		position = node.getAttributeWithName("Position");
		imgUrl = node.getAttributeWithName("ImgUrl");
		injury = node.getAttributeWithName("Injury");
		injuryStatus = node.getAttributeWithName("Status");
	}
}
