/*
 * Fetches one page of transactions, sized by perPage; the call is marked for a worker thread.
 */
package com.galrotro.android.contract

import androidx.annotation.WorkerThread
import com.galrotro.api.model.transactions.Transaction

interface TransactionsClient {
    @WorkerThread
    fun getTransactions(page: Int, perPage: Int): List<Transaction>
}
