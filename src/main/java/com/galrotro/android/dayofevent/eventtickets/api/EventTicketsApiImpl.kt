/*
 * Fetches event tickets through the core API and turns the result into an RxJava 2 Single. Each
 * successful response is also pushed to a relay, so onNextResponse subscribers see results from
 * response calls made anywhere else.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.util.toV2

import io.reactivex.Observable
import io.reactivex.Single

class EventTicketsApiImpl(
    private val api: CoreGalroTroApi
) : EventTicketsApi {

    private val resultRelay = PublishRelay.create<EventTicketsResponse>()

    override fun response(
        eventId: String,
        refreshCount: Long?
    ): Single<EventTicketsResponse> {
        return api.eventTickets(eventId, refreshCount).toV2()
            .doOnEvent { result, _ ->
                if (result != null) {
                    resultRelay.accept(result)
                }
            }
    }

    /**
     * PublishRelay does not replay, so subscribers get only the responses that arrive after they
     * subscribe.
     */
    override fun onNextResponse(): Observable<EventTicketsResponse> {
        return resultRelay
    }
}
