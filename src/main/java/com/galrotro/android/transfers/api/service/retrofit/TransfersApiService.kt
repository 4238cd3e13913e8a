/*
 * Retrofit interface with two GET calls on one event's transfers. Each returns an RxJava Single
 * that emits the parsed response, or an error, exactly once.
 */
package com.galrotro.android.transfers.api.service.retrofit

import com.galrotro.android.transfers.api.model.TransfersEventResponse
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Transfer endpoints of an event, created from the SDK's Retrofit instance.
 */
interface TransfersApiService {
    /**
     * force_transfer_initiation is sent as a query parameter on every call, whether it is true or
     * false.
     */
    @GET("events/{event_id}/transfers")
    fun transfersEvent(
        @Path("event_id") eventId: Long,
        @Query("force_transfer_initiation") forceTransferInitiation: Boolean
    ): Single<TransfersEventResponse>

    /**
     * Retrofit repeats the ticket_ids[] parameter once per element of the set, and an empty set
     * adds none of them.
     */
    @GET("events/{event_id}/transfers/summary")
    fun transfersEventSummary(
        @Path("event_id") eventId: Long,
        @Query("ticket_ids[]") ticketIds: Set<String>,
        @Query("force_transfer_initiation") forceTransferInitiation: Boolean
    ): Single<TransfersEventSummaryResponse>
}
