/*
 * Returns a copy of the view model whose brightness mode flag is set to the captured value.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

private class SetModelEnabled(private val enabled: Boolean) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override operator fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        return model.copy(
            brightnessModeEnabled = enabled
        )
    }
}
