/*
 * A flatMap step for the widgets stream that holds back only the first content result. Values that
 * are not content pass straight through, untouched. Content waits on a 500 ms timer until the
 * shared AtomicBoolean records an emission, then passes at once, and the presenter's
 * handleDirectionsIfNeeded is applied to it. The caller owns the flag, so it persists across apply
 * calls.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class WidgetsDelayMapper(private val presenter: EventTicketsPresenterImpl, private val hasEmittedWidgets: AtomicBoolean) : Function<DayOfEventData<WidgetsResponse>, ObservableSource<out DayOfEventData<WidgetsResponse>>> {
    override fun apply(data: DayOfEventData<WidgetsResponse>): ObservableSource<out DayOfEventData<WidgetsResponse>> {
        if (data !is DayOfEventData.Content) {
            return Observable.just<DayOfEventData<WidgetsResponse>>(data)
        }
        // The first widgets content is emitted after a 500 ms delay, later ones right away
        return with(presenter) { (
            if (hasEmittedWidgets.get()) {
                Observable.just<DayOfEventData<WidgetsResponse>>(data)
            } else {
                Observable.timer(500, TimeUnit.MILLISECONDS)
                    .flatMap {
                        // The flag is set only when the timer fires, so a second content that
                        // arrives within those 500 ms is also delayed.
                        hasEmittedWidgets.set(true)
                        Observable.just<DayOfEventData<WidgetsResponse>>(data)
                    }
            }
        ).handleDirectionsIfNeeded() }
    }
}
