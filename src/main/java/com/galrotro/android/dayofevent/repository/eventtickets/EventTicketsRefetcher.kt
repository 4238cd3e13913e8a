/*
 * Declares how ticket refetching is driven: a stream of refetch requests, and a step that turns
 * one response into a stream of responses.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import io.reactivex.Observable

interface EventTicketsRefetcher {
    /**
     * `refreshCount` and `refreshDelay` are nullable, so a request may carry neither.
     */
    data class RefetchData(
        val eventId: String,
        val refreshCount: Long?,
        val refreshDelay: Long?
    )

    fun onNewFetchRequest(): Observable<RefetchData>

    fun parseResponse(
        response: EventTicketsResponse
    ): Observable<EventTicketsResponse>
}
