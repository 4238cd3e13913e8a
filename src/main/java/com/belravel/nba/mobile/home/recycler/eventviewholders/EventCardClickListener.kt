/*
 * Click handler for event cards. It registers an EVENT_CLICK action with the card's content type,
 * analytics id and the event id. It then opens the event's deep link, or its tickets URL when the
 * deep link is blank, through YCUrlResolver.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.view.View
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.nba.mobile.calendar.events.VenueEvent
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver

/**
 * A tap on an event card: opens the event's deep link, else its tickets page.
 */
class EventCardClickListener(
    private val eventItem: VenueEvent,
    private val viewHolder: BaseViewHolder,
    private val shadowCard: ShadowCard
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsManager.registerAction("EVENT_CLICK", shadowCard.contentType.name, shadowCard.analyticsId, eventItem.id)
        val link = if (eventItem.deepLinkUrl.isNotBlank()) eventItem.deepLinkUrl else eventItem.tickets_url
        // When both links are blank, or no resolver is returned, the click only registers the
        // analytics action.
        if (link.isNotBlank()) {
            YCUrlResolver.get()?.resolveUrl(link, viewHolder.context)
        }
    }
}
