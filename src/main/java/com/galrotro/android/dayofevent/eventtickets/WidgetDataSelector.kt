/*
 * RxJava mapping function that returns the view model's widget data as it is. A null result makes
 * an RxJava 2 map operator fail with a NullPointerException.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

import io.reactivex.functions.Function

internal object WidgetDataSelector : Function<EventTicketsViewModel, DayOfEventData<WidgetsResponse>?> {
    override fun apply(it: EventTicketsViewModel): DayOfEventData<WidgetsResponse>? {
        return it.widgetData
    }
}
