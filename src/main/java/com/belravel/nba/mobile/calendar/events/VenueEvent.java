/*
 * Builds one venue event from an Event XML node. It reads attributes and child texts into public
 * fields, and turns each Buttons/Button child into a Button with its own YCUrl. The constructor
 * throws ParseException when the Date attribute is not ISO 8601, and EventsData then skips that
 * event.
 */
package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

/**
 * One event at the venue: {@code <Event Id="" Date="" DateFormatted="">} with Title, ImageUrl,
 * DeepLinkUrl, Tickets (HasLink, Label, Url attributes) and Buttons/Button (Title, YCUrl).
 */
public class VenueEvent implements Serializable
{
	public static class Button implements Serializable
	{
		public String Title;
		public YCUrl ycUrl;

		public Button(Node node)
		{
			Title = node.getAttributeWithName("Title");
			ycUrl = new YCUrl(node.getAttributeWithName("YCUrl"));
		}
	}

	public String id;
	public String title;
	public Date date;
	public String date_formatted;
	public String image_url;
	public boolean has_tickets_link;
	public String tickets_label;
	public String tickets_url;
	public String deepLinkUrl;
	public ArrayList<Button> buttons = new ArrayList<>();

	public VenueEvent(Node node) throws ParseException
	{
		id = node.getAttributeWithName("Id");
		title = node.getTextForChild("Title");
		// Only Date is parsed; DateFormatted is kept as ready-made display text.
		date = DateFormatter.parseIso8601(node.getAttributeWithName("Date"));
		date_formatted = node.getAttributeWithName("DateFormatted");
		image_url = node.getTextForChild("ImageUrl");
		Node tickets = node.getChildWithName("Tickets");
		// Each Event node is expected to carry a Tickets child and a Buttons child, because both
		// are read directly.
		has_tickets_link = tickets.getBooleanAttributeWithName("HasLink");
		tickets_label = tickets.getAttributeWithName("Label");
		tickets_url = tickets.getAttributeWithName("Url");
		deepLinkUrl = node.getTextForChild("DeepLinkUrl");
		// Buttons are kept in document order.
		for (Node button : node.getChildWithName("Buttons").getChildrenWithName("Button"))
		{
			buttons.add(new Button(button));
		}
	}
}
