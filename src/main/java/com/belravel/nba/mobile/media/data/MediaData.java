/*
 * Parses a media feed into groups of media items, keeping each group and item in feed order.
 */
package com.belravel.nba.mobile.media.data;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A media feed: {@code <Media>} with Group nodes (Id attribute) of MediaItem nodes.
 */
public class MediaData extends ArrayList<MediaData.Group>
{
	public static class Group extends ArrayList<MediaItem>
	{
		public String id;

		public Group(Node node)
		{
			id = node.getAttributeWithName("Id");
			for (Node item : node.getChildrenWithName("MediaItem"))
			{
				MediaItem mediaItem = new MediaItem(item);
				// An item without its own group id takes the enclosing group's id. MediaActivity
				// uses that group id as the read marker when the item id is empty.
				if (mediaItem.groupId.isEmpty()) mediaItem.groupId = id;
				add(mediaItem);
			}
		}
	}

	public MediaData(Node node)
	{
		for (Node group : node.getChildrenWithName("Group"))
		{
			add(new Group(group));
		}
	}
}
