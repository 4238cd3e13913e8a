package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The preview text of a game not yet started: {@code <Preview Title=""><Text/></Preview>}.
 */
public class Preview implements Serializable
{
	public String title;
	public String text;

	/**
	 * Title is an attribute, while the body is the text of the Text child.
	 */
	public Preview(Node node)
	{
		title = node.getAttributeWithName("Title");
		text = node.getTextForChild("Text");
	}
}
