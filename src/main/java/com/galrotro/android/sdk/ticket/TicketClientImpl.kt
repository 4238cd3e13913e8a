package com.galrotro.android.sdk.ticket

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.sdk.network.SdkApi

internal class TicketClientImpl(
    val sdkApi: SdkApi,
) : TicketClient {

    /**
     * Blocks the calling thread until the single response arrives; refreshCount is always sent as
     * 0.
     */
    override fun getEventTicketDetails(eventTicketsId: String): EventTicketsResponse = sdkApi.eventTickets(
        eventId = eventTicketsId,
        refreshCount = 0L,
    ).toBlocking().value()
}
