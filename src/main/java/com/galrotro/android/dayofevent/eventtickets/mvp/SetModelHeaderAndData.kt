/*
 * Returns a copy of the view model with a new header and the latest event tickets and widget data,
 * all three captured at construction.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

private class SetModelHeaderAndData(
    private val header: EventTicketsHeaderViewModel,
    private val eventData: DayOfEventData<EventTicketsResponse>,
    private val widgetData: DayOfEventData<WidgetsResponse>
) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override operator fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        // The three fields change in one copy, so no intermediate model holds a new header with
        // old data.
        return model.copy(
            header = header,
            eventTicketsData = eventData,
            widgetData = widgetData
        )
    }
}
