/*
 * Provides the transactions client by wrapping the core API in TransactionsClientImpl, created
 * once per @Singleton component.
 */
package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.TransactionsClient
import com.galrotro.android.dayofevent.history.client.TransactionsClientImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
internal object TransactionsModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideTransactionClient(coreGalroTroApi: CoreGalroTroApi): TransactionsClient {
        return TransactionsClientImpl(coreGalroTroApi)
    }
}
