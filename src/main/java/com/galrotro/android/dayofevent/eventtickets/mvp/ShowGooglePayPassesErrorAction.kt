package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * A singleton view action that shows the Google Pay passes error.
 */
internal object ShowGooglePayPassesErrorAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.showGooglePayPassesError()
    }
}
