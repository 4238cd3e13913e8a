/*
 * Opens the Google Pay passes bottom sheet with the ticket groups and meta URL given at
 * construction, passing a null URL through unchanged.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class OpenGooglePayPassesAction(
    private val ticketGroups: List<EventTicketGroup>,
    private val metaUrl: String?,
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.openGooglePayPassesBottomSheet(ticketGroups, metaUrl)
    }
}
