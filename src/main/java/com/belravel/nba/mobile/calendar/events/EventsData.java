package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * An events feed: {@code <Events>} of Event nodes; events whose date does not parse are skipped.
 */
public class EventsData extends ArrayList<VenueEvent>
{
	/**
	 * Keeps feed order. An event whose Date fails to parse is logged and left out, so the list can
	 * be shorter than the feed.
	 */
	public EventsData(Node node)
	{
		for (Node event : node.getChildrenWithName("Event"))
		{
			try
			{
				add(new VenueEvent(event));
			}
			catch (ParseException e)
			{
				DLog.e("Skipping event with a bad date", e);
			}
		}
	}
}
