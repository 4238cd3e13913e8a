/*
 * Its one method takes the TransactionsFragment and returns nothing.
 */
package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.dayofevent.history.TransactionsFragment

/**
 * Injects the transactions screen.
 */
interface TransactionsFragmentInjector {
    fun inject(fragment: TransactionsFragment)
}
