/*
 * Forwards the URL given at construction to the view's openReturnTickets call.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class OpenReturnTicketsAction(
    private val url: String,
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.openReturnTickets(url)
    }
}
