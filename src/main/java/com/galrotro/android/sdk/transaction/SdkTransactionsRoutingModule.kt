package com.galrotro.android.sdk.transaction

import com.galrotro.android.dayofevent.history.TransactionsFragmentRouter
import dagger.Binds
import dagger.Module

/**
 * Routes the transaction history through [SdkTransactionsFragmentRouter].
 */
@Module
abstract class SdkTransactionsRoutingModule {

    @Binds
    abstract fun bindTransactionsFragmentRouter(router: SdkTransactionsFragmentRouter): TransactionsFragmentRouter
}
