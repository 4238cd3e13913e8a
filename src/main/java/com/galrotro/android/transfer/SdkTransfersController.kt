/*
 * Declares the transfer operations the SDK exposes as Rx Observables: sending a transfer request,
 * fetching pre-transfer info for a ticket group and quantity, and accepting, declining or
 * cancelling an existing transfer, with accepting taking a payment method token and
 * acknowledgements.
 */
package com.galrotro.android.transfer

import com.galrotro.android.contract.AppInitializable
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRequest
import rx.Observable

interface SdkTransfersController : AppInitializable {
    fun send(pending: TransferRequest): Observable<Transfer>
    fun preTransferInfo(ticketGroupId: String, quantity: Int?): Observable<PreTransferInfo>
    fun accept(
        transfer: Transfer,
        paymentMethodToken: String,
        acknowledgements: List<Acknowledgement>
    ): Observable<Transfer>

    fun decline(transfer: Transfer): Observable<Transfer>
    fun cancel(transfer: Transfer): Observable<Transfer>
}
