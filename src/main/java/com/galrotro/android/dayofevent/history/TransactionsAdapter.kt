/*
 * Keeps a replaceable list of transactions, along with the market list and signed-in user. It maps
 * each transaction's type to its own view type so that a matching view holder is created and then
 * bound. setData replaces all of this state and refreshes the whole list. Holders receive authUser
 * when they are created and markets when they are bound, so holders created before the first
 * setData get a null user.
 */
package com.galrotro.android.dayofevent.history

import android.view.ViewGroup

import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransaction
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionDefault
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionListing
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionPurchase
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionSale
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionThirdParty
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionTransfer
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionUserIngestion
import com.galrotro.android.ui.adapter.PaginatedAdapter
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.markets.Market
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionType

internal class TransactionsAdapter : PaginatedAdapter<ViewHolderTransaction>() {

    /**
     * setData copies the entries into this adapter's own list, so later changes to the caller's
     * list do not show here.
     */
    private val transactions = ArrayList<Transaction>()
    /**
     * Stays null until setData runs, but the list is also empty until then, so no bind sees it
     * null.
     */
    private var markets: List<Market>? = null
    /**
     * Holders capture this when they are created, not when they are bound, so a holder kept across
     * a later setData still has the user it started with.
     */
    private var authUser: AuthUser? = null

    /**
     * Replaces every field, then calls notifyDataSetChanged, which redraws all rows without
     * per-item animations; an empty list clears the view.
     */
    fun setData(markets: List<Market>, authUser: AuthUser, transactions: List<Transaction>) {
        this.markets = markets
        this.authUser = authUser

        // The list is cleared before adding, so old and new data never mix; duplicate entries in
        // the new data are kept as given.
        this.transactions.clear()
        this.transactions.addAll(transactions)

        notifyDataSetChanged()
    }

    override fun getItemCountInternal(): Int {
        return transactions.size
    }

    /**
     * For example, SALE gives 6, a null type gives 3 through the elvis, and any type not listed
     * gives 3 through else.
     */
    override fun getItemViewTypeInternal(position: Int): Int {
        val transaction = transactions[position]
        return transaction.type?.let {
            when (transaction.type) {
                TransactionType.PURCHASE -> TYPE_TRANSACTION_PURCHASE
                TransactionType.TRANSFER -> TYPE_TRANSACTION_TRANSFER
                TransactionType.SALE -> TYPE_TRANSACTION_SALE
                TransactionType.LISTING -> TYPE_TRANSACTION_LISTING
                TransactionType.USER_INGESTION -> TYPE_TRANSACTION_USER_INGESTION
                TransactionType.THIRD_PARTY_FULFILLMENT -> TYPE_TRANSACTION_THIRD_PARTY
                else -> {
                    TYPE_TRANSACTION_DEFAULT
                }
            }
        } ?: TYPE_TRANSACTION_DEFAULT
    }

    /**
     * This mapping must stay in step with getItemViewTypeInternal; any unmatched number, including
     * 3, builds the default holder, which takes no user.
     */
    override fun onCreateViewHolderInternal(parent: ViewGroup, viewType: Int): ViewHolderTransaction {
        return when (viewType) {
            TYPE_TRANSACTION_PURCHASE -> ViewHolderTransactionPurchase(parent, authUser)
            TYPE_TRANSACTION_TRANSFER -> ViewHolderTransactionTransfer(parent, authUser)
            TYPE_TRANSACTION_SALE -> ViewHolderTransactionSale(parent, authUser)
            TYPE_TRANSACTION_LISTING -> ViewHolderTransactionListing(parent, authUser)
            TYPE_TRANSACTION_USER_INGESTION -> ViewHolderTransactionUserIngestion(parent, authUser)
            TYPE_TRANSACTION_THIRD_PARTY -> ViewHolderTransactionThirdParty(parent, authUser)
            else -> ViewHolderTransactionDefault(parent)
        }
    }

    override fun onBindViewHolderInternal(holder: ViewHolderTransaction, position: Int) {
        holder.bindData(transactions[position], markets)
    }

    /**
     * Every row takes the full span count max, so a grid shows one transaction per row.
     */
    override fun getSpanCountForPosition(position: Int, max: Int): Int {
        return max
    }

    /**
     * The view types must stay distinct, because each number selects the holder class that is
     * built and recycled for it.
     */
    companion object {
        private const val TYPE_TRANSACTION_DEFAULT = 3
        private const val TYPE_TRANSACTION_PURCHASE = 4
        private const val TYPE_TRANSACTION_TRANSFER = 5
        private const val TYPE_TRANSACTION_SALE = 6
        private const val TYPE_TRANSACTION_LISTING = 7
        private const val TYPE_TRANSACTION_USER_INGESTION = 8
        private const val TYPE_TRANSACTION_THIRD_PARTY = 9
    }
}
