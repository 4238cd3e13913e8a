package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A team of a box score: {@code <HomeTeam Id="" Name="" TriCode="" LogoUrl="" Record="" Score=""/>}.
 */
public class BoxScoreTeam implements Serializable
{
	public String id;
	public String name;
	public String triCode;
	public String logoUrl;
	public String record;
	public String score;

	/**
	 * Every attribute is kept as text, including Score and Record. Nothing here is parsed or
	 * checked.
	 */
	public BoxScoreTeam(Node node)
	{
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		triCode = node.getAttributeWithName("TriCode");
		logoUrl = node.getAttributeWithName("LogoUrl");
		record = node.getAttributeWithName("Record");
		score = node.getAttributeWithName("Score");
	}
}
