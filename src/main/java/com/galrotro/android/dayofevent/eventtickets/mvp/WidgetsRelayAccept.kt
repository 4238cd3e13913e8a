/*
 * Pushes each widgets data item into a BehaviorRelay, which holds it as the current value and
 * replays it to new subscribers.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

private class WidgetsRelayAccept(private val relay: BehaviorRelay<DayOfEventData<WidgetsResponse>>)
    : Function1<DayOfEventData<WidgetsResponse>, Unit> {
    override fun invoke(data: DayOfEventData<WidgetsResponse>) {
        relay.accept(data)
    }
}
