/*
 * Passes the captured view model to a view through its setModel call.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class SetViewModel(private val viewModel: EventTicketsViewModel) : Function1<EventTicketsView, Unit> {
    override operator fun invoke(view: EventTicketsView) {
        view.setModel(viewModel)
    }
}
