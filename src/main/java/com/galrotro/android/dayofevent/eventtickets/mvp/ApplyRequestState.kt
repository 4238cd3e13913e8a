/*
 * Drives the view's progress indicator from a request's lifecycle state: shown while pending or in
 * flight, hidden on completion or error.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.api.model.request.RequestState

internal object ApplyRequestState : Function2<EventTicketsView, RequestState?, Unit> {
    override operator fun invoke(view: EventTicketsView, state: RequestState?) {
        // A null state changes nothing, and any other state also leaves the indicator as it was.
        if (state == null) return

        when (state) {
            RequestState.PENDING,
            RequestState.IN_FLIGHT -> {
                view.showProgress()
            }
            RequestState.COMPLETE,
            RequestState.ERROR -> {
                view.hideProgress()
            }
            else -> { /* no-op */
            }
        }
    }
}
