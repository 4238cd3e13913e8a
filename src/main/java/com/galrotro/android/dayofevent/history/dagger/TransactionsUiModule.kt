/*
 * Binds TransactionsController to TransactionsControllerImpl, creating it once per
 * TransactionsFragmentScope component so that every injection in the fragment shares one
 * controller.
 */
package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.dayofevent.history.TransactionsController
import com.galrotro.android.dayofevent.history.TransactionsControllerImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class TransactionsUiModule {

    @TransactionsFragmentScope
    @Binds
    abstract fun provideTransactionsController(transactionsController: TransactionsControllerImpl): TransactionsController
}
