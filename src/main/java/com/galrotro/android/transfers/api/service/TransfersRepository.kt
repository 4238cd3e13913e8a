/*
 * Exposes transfer lookups and transfer sending as RxJava 2 Singles behind one interface, with the
 * companion's create factory supplying the implementation. Event and summary lookups go to
 * TransfersApiService along with the current result of the forceTransferInitiation callback.
 * Sending goes to CoreGalroTroApi and its result is passed through toV2 to yield an io.reactivex
 * Single.
 */
package com.galrotro.android.transfers.api.service

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.transfers.api.model.TransfersEventResponse
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import com.galrotro.android.transfers.api.service.retrofit.TransfersApiService
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import io.reactivex.Single

/**
 * Access point for transfer data; event and summary lookups go through TransfersApiService, while
 * sending a transfer goes through CoreGalroTroApi.
 */
interface TransfersRepository {
    fun transfersEvent(eventId: Long): Single<TransfersEventResponse>

    fun transfersEventSummary(
        eventId: Long,
        ticketIds: Set<String>
    ): Single<TransfersEventSummaryResponse>

    fun sendTransfer(transferRequest: TransferRequest): Single<TransferResponse>

    companion object {
        // forceTransferInitiation is invoked again on each lookup rather than read once here, so a
        // change in what it returns affects every later request; by default it returns false.
        fun create(
            coreGalroTroApi: CoreGalroTroApi,
            transfersApiService: TransfersApiService,
            forceTransferInitiation: () -> Boolean = { false }
        ): TransfersRepository {
            return object : TransfersRepository {
                override fun transfersEvent(eventId: Long): Single<TransfersEventResponse> {
                    return transfersApiService.transfersEvent(
                        eventId,
                        forceTransferInitiation.invoke()
                    )
                }

                override fun transfersEventSummary(
                    eventId: Long,
                    ticketIds: Set<String>
                ): Single<TransfersEventSummaryResponse> {
                    return transfersApiService.transfersEventSummary(
                        eventId,
                        ticketIds,
                        forceTransferInitiation.invoke()
                    )
                }

                override fun sendTransfer(transferRequest: TransferRequest): Single<TransferResponse> {
                    // Unlike the two lookups, sending carries no forceTransferInitiation flag.
                    return coreGalroTroApi.sendTransfer(transferRequest).toV2()
                }
            }
        }
    }
}
