package com.galrotro.android.sdk.api.impl

import com.galrotro.android.contract.TransactionsClient
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.payout.PayoutClient
import com.galrotro.android.sdk.sale.SaleClient
import com.galrotro.android.sdk.ticket.TicketClient
import com.galrotro.android.sdk.transfer.TransferClient
import com.galrotro.android.sdk.user.UserClient
import javax.inject.Inject

/**
 * Dagger-built GalroTro that only exposes the injected clients as properties; it holds no other
 * state or logic.
 */
class GalroTroImpl @Inject constructor(
    override val oAuthClient: OAuthClient,
    override val userClient: UserClient,
    override val ticketClient: TicketClient,
    override val transferClient: TransferClient,
    override val saleClient: SaleClient,
    override val payoutClient: PayoutClient,
    override val transactionsClient: TransactionsClient
) : GalroTro
