/*
 * A singleton view action that hides the view's progress indicator.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object HideProgressAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.hideProgress()
    }
}
