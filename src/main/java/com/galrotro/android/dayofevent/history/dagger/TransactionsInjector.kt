package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory

/**
 * Injects the transaction list's view holders from the view component of their context.
 */
interface TransactionsInjector {
    /**
     * Members injection fills only the declared type's members, so each holder type needs its own
     * overload.
     */
    fun inject(viewHolder: ViewHolderTicketGroup)

    fun inject(viewHolder: ViewHolderHistory)
}
