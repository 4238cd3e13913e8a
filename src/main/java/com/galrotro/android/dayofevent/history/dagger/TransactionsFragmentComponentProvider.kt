package com.galrotro.android.dayofevent.history.dagger

/**
 * A host (or the view component of a context) that hands the transactions screen its component.
 */
interface TransactionsFragmentComponentProvider {
    /**
     * Returns the component the transactions screen takes its dependencies from.
     */
    fun getTransactionsFragmentComponent(): TransactionsFragmentComponent
}
