/*
 * Opens the Google Pay passes group bottom sheet for the single ticket group given at
 * construction, always passing null as the second argument.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class OpenGooglePayPassesGroupAction(
    private val eventTicketGroup: EventTicketGroup,
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.openGooglePayPassesGroupBottomSheet(eventTicketGroup, null)
    }
}
