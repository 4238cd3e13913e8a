package com.galrotro.android.sdk

import com.galrotro.android.contract.TransactionsClient
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.payout.PayoutClient
import com.galrotro.android.sdk.sale.SaleClient
import com.galrotro.android.sdk.ticket.TicketClient
import com.galrotro.android.sdk.transfer.TransferClient
import com.galrotro.android.sdk.user.UserClient

/**
 * The main entry point to the GalroTro SDK clients.
 */
interface GalroTro {

    /**
     * Each client is exposed as a single property so callers reach every feature through one
     * instance.
     */
    val oAuthClient: OAuthClient
    val payoutClient: PayoutClient
    val saleClient: SaleClient
    val ticketClient: TicketClient
    val transactionsClient: TransactionsClient
    val transferClient: TransferClient
    val userClient: UserClient

    /**
     * String keys shared by the SDK; changing a value makes entries stored under the old key
     * unreachable.
     */
    companion object {

        /**
         * Key for the GalroTro Client ID.
         */
        const val KEY_CLIENT_ID: String = "sge_client_id"

        /**
         * Key for the OAuth redirect URI.
         */
        const val KEY_OAUTH_REDIRECT_URI: String = "sge_oauth_redirect_uri"

        /**
         * Key for the OAuth scopes.
         */
        const val KEY_OAUTH_SCOPES: String = "sge_oauth_scopes"

        /**
         * Key for the GalroTro SDK version.
         */
        const val KEY_SDK_VERSION: String = "sge_sdk_version"
    }
}
