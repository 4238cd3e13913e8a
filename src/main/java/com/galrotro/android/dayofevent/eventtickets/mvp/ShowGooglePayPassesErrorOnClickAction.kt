package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * Shows the Google Pay passes error, making the same single view call as the other error actions.
 */
internal object ShowGooglePayPassesErrorOnClickAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.showGooglePayPassesError()
    }
}
