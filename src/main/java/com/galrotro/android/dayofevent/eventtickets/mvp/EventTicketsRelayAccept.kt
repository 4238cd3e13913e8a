/*
 * Pushes each event tickets data item into a BehaviorRelay, which keeps it as the latest value and
 * replays it to any later subscriber.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

private class EventTicketsRelayAccept(private val relay: BehaviorRelay<DayOfEventData<EventTicketsResponse>>)
    : Function1<DayOfEventData<EventTicketsResponse>, Unit> {
    override fun invoke(data: DayOfEventData<EventTicketsResponse>) {
        relay.accept(data)
    }
}
