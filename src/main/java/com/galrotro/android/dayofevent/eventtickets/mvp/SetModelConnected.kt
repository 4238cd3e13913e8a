/*
 * Returns a copy of the view model in which only the network flag is replaced by the captured
 * value.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

private class SetModelConnected(private val connected: Boolean) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override operator fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        return model.copy(
            hasNetwork = connected
        )
    }
}
