/*
 * Returns a copy of the model in which only the header is replaced by the one given at
 * construction, and all other fields carry over.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class ReplaceHeaderAction(
    private val header: EventTicketsHeaderViewModel,
) : (EventTicketsViewModel) -> EventTicketsViewModel {
    override fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        return model.copy(header = header)
    }
}
