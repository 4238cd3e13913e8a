/*
 * Builds one feed item from an XML Node in its constructor, copying attributes and child texts
 * into public fields and the nested Social and CardData objects. Type maps only to VIDEO or AUDIO,
 * so other kinds leave type null. An unparseable date leaves dateObject null while date_string
 * keeps the raw text.
 */
package com.belravel.common.android.model;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

/**
 * One video, audio clip, article or gallery of a media feed:
 * {@code <MediaItem Id="" Type="VIDEO" LiveNow="false" LiveEvent="false">} with Title, Description,
 * Url, FullImageUrl, Date, Publisher, AdChannel, AdTagUrl, AdobeAnalyticsId, Social and CardData.
 */
public class MediaItem implements Serializable
{
	public enum Type
	{
		VIDEO, AUDIO;

		/** The playable type a feed names; null for articles and other items. */
		public static Type fromString(String value)
		{
			for (Type type : values())
			{
				// The match ignores case, so "video" and "Video" both give VIDEO; a null value
				// matches nothing and falls through to null.
				if (type.name().equalsIgnoreCase(value)) return type;
			}
			return null;
		}

		/** The label a card shows for the type, e.g. "VIDEO". */
		public static String toCardLabel(Type type)
		{
			// A null type, as for articles, gives an empty label rather than "null".
			return type == null ? "" : type.name();
		}
	}

	/**
	 * Serializable so that it can be written out along with its MediaItem.
	 */
	public static class Social implements Serializable
	{
		public boolean isShareable;

		public Social(Node node)
		{
			isShareable = node.getBooleanAttributeWithName("Shareable");
		}
	}

	public String id;
	public String groupId;
	public String title;
	public String description;
	public String url;
	public String fullImageUrl;
	public String date_string;
	public Date dateObject;
	public Type type;
	public boolean live_now;
	public boolean live_event;
	public String ad_channel;
	public String ad_tag_url;
	public String adobeAnalyticsId;
	public String publisher;
	public Social social;
	public CardData cardData;
	private String resourceMajor;
	private String resourceMinor;

	public MediaItem(Node node)
	{
		id = node.getAttributeWithName("Id");
		groupId = node.getAttributeWithName("GroupId");
		type = Type.fromString(node.getAttributeWithName("Type"));
		live_now = node.getBooleanAttributeWithName("LiveNow");
		live_event = node.getBooleanAttributeWithName("LiveEvent");
		title = node.getTextForChild("Title");
		description = node.getTextForChild("Description");
		url = node.getTextForChild("Url");
		fullImageUrl = node.getTextForChild("FullImageUrl");
		date_string = node.getTextForChild("Date");
		// A Date that DateFormatter rejects with ParseException leaves dateObject null instead of
		// failing the whole item.
		try
		{
			dateObject = DateFormatter.parseIso8601(date_string);
		}
		catch (ParseException e)
		{
			dateObject = null;
		}
		publisher = node.getTextForChild("Publisher");
		ad_channel = node.getTextForChild("AdChannel");
		ad_tag_url = node.getTextForChild("AdTagUrl");
		adobeAnalyticsId = node.getTextForChild("AdobeAnalyticsId");
		// Both nested objects are built from the named child node; Social reads only its Shareable
		// attribute.
		social = new Social(node.getChildWithName("Social"));
		cardData = new CardData(node.getChildWithName("CardData"));
		// ResourceMajor and ResourceMinor come from attributes, unlike the child texts above, and
		// stay changeable through the setters below.
		resourceMajor = node.getAttributeWithName("ResourceMajor");
		resourceMinor = node.getAttributeWithName("ResourceMinor");
	}

	public String getResourceMajor()
	{
		return resourceMajor;
	}

	public void setResourceMajor(String resourceMajor)
	{
		this.resourceMajor = resourceMajor;
	}

	public String getResourceMinor()
	{
		return resourceMinor;
	}

	public void setResourceMinor(String resourceMinor)
	{
		this.resourceMinor = resourceMinor;
	}
}
