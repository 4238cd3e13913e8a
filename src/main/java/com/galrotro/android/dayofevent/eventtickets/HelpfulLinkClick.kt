/*
 * Click handler for one helpful-link action. Any click on the view reports the action captured at
 * construction to the factory's listener, and the clicked view is not consulted.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

internal class HelpfulLinkClick(
    private val action: EventTicketsResponse.Action,
    private val factory: EventTicketsEpoxyModelFactory,
    private val filteredActions: List<EventTicketsResponse.Action>,
    private val models: List<EpoxyModel<*>>,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        factory.listener.onClickHelpfulLink(action)
    }
}
