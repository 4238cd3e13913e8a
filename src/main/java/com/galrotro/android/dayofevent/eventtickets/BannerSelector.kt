/*
 * Function object that maps a ticket group to its banner, which may be null.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal object BannerSelector : Function1<EventTicketGroup, EventTicketGroup.Banner?> {

    override fun invoke(it: EventTicketGroup): EventTicketGroup.Banner? = it.banner
}
