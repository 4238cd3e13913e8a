package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * A singleton view action that shows the view's progress indicator.
 */
internal object ShowProgressAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.showProgress()
    }
}
