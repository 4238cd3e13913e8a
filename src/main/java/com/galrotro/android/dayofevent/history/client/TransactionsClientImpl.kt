/*
 * Fetches one page of transactions by blocking the calling thread on the API call, returning only
 * the response's transaction list.
 */
package com.galrotro.android.dayofevent.history.client

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.TransactionsClient
import com.galrotro.api.model.transactions.Transaction

internal class TransactionsClientImpl(private val coreGalroTroApi: CoreGalroTroApi) : TransactionsClient {

    override fun getTransactions(page: Int, perPage: Int): List<Transaction> {
        // The API takes perPage first and page second, the reverse of this method's order.
        return coreGalroTroApi
            .transactions(perPage, page)
            .toBlocking()
            .value()
            .transactions
    }
}
