package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A watch or listen button of a box score: {@code <WatchButton Title="" YCUrl=""/>}.
 */
public class MediaButton implements Serializable
{
	public String title;
	public YCUrl ycUrl;

	/**
	 * Title is the label as text; the YCUrl attribute is wrapped in a YCUrl.
	 */
	public MediaButton(Node node)
	{
		title = node.getAttributeWithName("Title");
		ycUrl = new YCUrl(node.getAttributeWithName("YCUrl"));
	}
}
