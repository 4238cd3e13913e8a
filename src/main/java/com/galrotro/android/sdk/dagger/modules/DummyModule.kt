/*
 * Supplies a TransferClient whose methods all throw NotImplementedError, so the graph can resolve
 * TransferClient with no transfer behaviour behind it. A caller gets the error only when it
 * invokes a method, not when the client is injected.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.sdk.transfer.TransferClient
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransfersResponse

import dagger.Module
import dagger.Provides

@Module
internal class DummyModule {

    /**
     * Has no scope annotation, so each injection site gets a new anonymous object, and all of them
     * behave the same.
     */
    @Provides
    fun provideTransferClient(): TransferClient {
        return object : TransferClient {
            /**
             * Each override throws instead of returning. NotImplementedError extends Error, so
             * code that catches only Exception lets it through.
             */
            override fun preTransferInfo(ticketGroup: TicketGroup): PreTransferInfo {
                throw NotImplementedError("not implemented")
            }

            override fun getTransferTargets(query: String): TransferRecipient {
                throw NotImplementedError("not implemented")
            }

            override fun transferTickets(user: SgUser, tickets: List<Ticket>): TransferResponse {
                throw NotImplementedError("not implemented")
            }

            override fun getOutstandingTransfers(): TransfersResponse {
                throw NotImplementedError("not implemented")
            }

            override fun cancelOutgoingTransfer(transfer: Transfer): TransferResponse {
                throw NotImplementedError("not implemented")
            }

            override fun acceptIncomingTransfer(transfer: Transfer): TransferResponse {
                throw NotImplementedError("not implemented")
            }

            override fun acceptIncomingPaidTransfer(transfer: Transfer, payment: PaymentMethod): TransferResponse {
                throw NotImplementedError("not implemented")
            }
        }
    }
}
