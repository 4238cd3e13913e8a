/*
 * Copies the view model with its location taken from an Option and stores null when the Option is
 * None.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.Option
import com.galrotro.domain.common.model.LatLonLocation

private class SetModelLocation(private val location: Option<LatLonLocation>) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override operator fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        return model.copy(
            location = location.orNull()
        )
    }
}
