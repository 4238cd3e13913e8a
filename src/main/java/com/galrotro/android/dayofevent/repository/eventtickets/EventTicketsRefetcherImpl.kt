/*
 * Turns event ticket responses into delayed refetch requests. Each response passed to
 * parseResponse goes into responseRelay unless its event id already has a pending timer. On the
 * computation scheduler it is mapped to RefetchData, and entries without a refresh delay are
 * dropped. Kept entries are recorded in timerMap, and after refreshDelay milliseconds they are
 * removed and emitted to onNewFetchRequest subscribers.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher.RefetchData
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

internal class EventTicketsRefetcherImpl(
    rxSchedulerFactory: RxSchedulerFactory2,
) : EventTicketsRefetcher {

    private val responseRelay = PublishRelay.create<EventTicketsResponse>()
    private val fetchRequestRelay = PublishRelay.create<EventTicketsRefetcher.RefetchData>()

    // Event ids with a pending refetch timer
    internal val timerMap = ConcurrentHashMap<String, Unit>()

    init {
        // flatMap lets timers for different events run side by side; refreshDelay!! cannot fail
        // here because shouldRefresh removed null delays.
        responseRelay
            .observeOn(rxSchedulerFactory.computation())
            .map { it.toRefetchData() }
            .filter(this::shouldRefresh)
            .doOnNext { timerMap[it.eventId] = Unit }
            .flatMap { data ->
                Observable
                    .timer(
                        data.refreshDelay!!,
                        TimeUnit.MILLISECONDS,
                        rxSchedulerFactory.computation(),
                    )
                    .doOnNext { timerMap.remove(data.eventId) }
                    .map { data }
            }
            .subscribe { fetchRequestRelay.accept(it) }
    }

    internal fun EventTicketsResponse.toRefetchData(): RefetchData = when {
        // A response without meta gets a null delay, so it never schedules a refetch.
        meta == null -> RefetchData(eventId, null, null)
        else -> RefetchData(eventId, meta?.refreshCount, meta?.refreshDelay)
    }

    private fun shouldRefresh(data: RefetchData): Boolean = when {
        data.refreshDelay == null -> false

        else -> true
    }

    override fun parseResponse(response: EventTicketsResponse): Observable<EventTicketsResponse> {
        // The response is still returned unchanged when a timer is pending; it just schedules
        // nothing.
        if (!timerMap.containsKey(response.eventId)) {
            responseRelay.accept(response)
        }
        return Observable.just(response)
    }

    override fun onNewFetchRequest(): Observable<RefetchData> = fetchRequestRelay
}
