/*
 * Passes a pass-action click straight to the transformer's listener, which this class is given
 * directly rather than reaching it through the factory.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

internal class GooglePayPassesClick(
    private val listener: EventTicketsEpoxyTransformer.Listener,
) : Function1<EventTicketsResponse.Action, Unit> {

    override fun invoke(action: EventTicketsResponse.Action) {
        listener.onGooglePayPassesClick(action)
    }
}
