/*
 * Holds back the first Content item of the event tickets stream by 50 milliseconds, then passes
 * later items straight through; the shared AtomicBoolean records that the delay has run.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

private class EventTicketsContentGate(private val hasEmittedEventTicketsContent: AtomicBoolean)
    : Function<DayOfEventData<EventTicketsResponse>, ObservableSource<out DayOfEventData<EventTicketsResponse>>> {
    override fun apply(data: DayOfEventData<EventTicketsResponse>): ObservableSource<out DayOfEventData<EventTicketsResponse>> = when (data) {
        is DayOfEventData.Content -> if (!hasEmittedEventTicketsContent.get()) {
            Observable.timer(50, TimeUnit.MILLISECONDS)
                .flatMap {
                    hasEmittedEventTicketsContent.set(true)
                    Observable.just(data)
                }
        } else Observable.just(data)
        else -> Observable.just(data)
    }
}
