/*
 * RxJava mapping function that returns the view model's event tickets data unchanged. The result
 * can be null, and a null returned to an RxJava 2 map operator fails the stream with a
 * NullPointerException.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

import io.reactivex.functions.Function

internal object EventTicketsDataSelector : Function<EventTicketsViewModel, DayOfEventData<EventTicketsResponse>?> {
    override fun apply(it: EventTicketsViewModel): DayOfEventData<EventTicketsResponse>? {
        return it.eventTicketsData
    }
}
