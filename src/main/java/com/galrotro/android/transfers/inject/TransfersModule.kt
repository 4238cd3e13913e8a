/*
 * Collects the transfer feature's Dagger modules for the details, initiation, manager, recipient
 * and summary screens into one module. It also adds a single binding of its own for the payout
 * method controller.
 */
package com.galrotro.android.transfers.inject

import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.transfers.details.inject.TransferDetailsModule
import com.galrotro.android.transfers.initiation.inject.TransferInitiationModule
import com.galrotro.android.transfers.manager.inject.TransferManagerModule
import com.galrotro.android.transfers.recipient.inject.TransferRecipientModule
import com.galrotro.android.transfers.summary.inject.TransferSummaryModule
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        TransferDetailsModule::class,
        TransferInitiationModule::class,
        TransferManagerModule::class,
        TransferRecipientModule::class,
        TransferSummaryModule::class,
    ]
)
class TransfersModule {
    /**
     * This binding has no scope, so each injection builds a new PayoutMethodController around the
     * injected RxPayoutMethodStore.
     */
    @Provides
    fun providePayoutMethodController(payoutMethodStore: RxPayoutMethodStore) =
        PayoutMethodController(payoutMethodStore)
}
