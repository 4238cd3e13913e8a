/*
 * Contract for the day-of-event tickets API, adding a stream of every fetched response.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.dayofevent.api.core.DayOfEventApi

import io.reactivex.Observable

interface EventTicketsApi : DayOfEventApi<EventTicketsResponse> {
    fun onNextResponse(): Observable<EventTicketsResponse>
}
