/*
 * Paginated source of transactions, ten per page, exposing what has been loaded as a
 * TransactionsHolder.
 */
package com.galrotro.android.dayofevent.history

import com.galrotro.android.contract.Paginator

internal interface TransactionsController : Paginator {
    companion object {
        const val PER_PAGE = 10
    }
    fun transactions(): TransactionsHolder
}
