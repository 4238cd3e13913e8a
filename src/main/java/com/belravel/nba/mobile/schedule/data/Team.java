package com.belravel.nba.mobile.schedule.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A team of a schedule feed: {@code <Team Id="" Name="" TriCode="" LogoUrl=""/>}.
 */
public class Team implements Serializable
{
	public String id;
	public String name;
	public String tricode;
	public String logoUrl;

	/**
	 * Each field comes from the attribute of the same name, e.g. tricode from TriCode.
	 */
	public Team(Node node)
	{
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		tricode = node.getAttributeWithName("TriCode");
		logoUrl = node.getAttributeWithName("LogoUrl");
	}
}
