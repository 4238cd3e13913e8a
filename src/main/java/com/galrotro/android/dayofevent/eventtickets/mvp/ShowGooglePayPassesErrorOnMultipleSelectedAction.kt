package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * Shows the Google Pay passes error, making the same view call as the on-click variant.
 */
internal object ShowGooglePayPassesErrorOnMultipleSelectedAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.showGooglePayPassesError()
    }
}
