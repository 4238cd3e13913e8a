package com.galrotro.android.sdk.transfer

import com.galrotro.android.sdk.user.UserNotAuthenticatedException
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransfersResponse

/**
 * Every call can throw UserNotAuthenticatedException, so callers must handle the signed-out case.
 * The calls return their results directly rather than through callbacks or streams.
 */
interface TransferClient {
    /**
     * Fetches the outstanding transfers
     */
    @Throws(UserNotAuthenticatedException::class)
    fun getOutstandingTransfers(): TransfersResponse

    /**
     * Looks up transfer recipients matching the query
     */
    @Throws(UserNotAuthenticatedException::class)
    fun getTransferTargets(query: String): TransferRecipient

    /**
     * Transfers the ticket(s) to the given user
     */
    @Throws(UserNotAuthenticatedException::class)
    fun transferTickets(
        recipient: SgUser,
        tickets: List<Ticket>
    ): TransferResponse

    /**
     * Cancels an outgoing transfer
     */
    @Throws(UserNotAuthenticatedException::class)
    fun cancelOutgoingTransfer(
        transfer: Transfer
    ): TransferResponse

    /**
     * Accepts an incoming transfer
     */
    @Throws(UserNotAuthenticatedException::class)
    fun acceptIncomingTransfer(transfer: Transfer): TransferResponse

    /**
     * Fetches the pre-transfer info for the ticket group
     */
    @Throws(UserNotAuthenticatedException::class)
    fun preTransferInfo(ticketGroup: TicketGroup): PreTransferInfo

    /**
     * Accepts an incoming transfer that requires payment
     */
    @Throws(UserNotAuthenticatedException::class)
    fun acceptIncomingPaidTransfer(
        transfer: Transfer,
        paymentMethod: PaymentMethod
    ): TransferResponse
}
