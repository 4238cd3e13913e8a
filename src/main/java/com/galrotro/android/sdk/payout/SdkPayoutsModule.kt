/*
 * Dagger module supplying one payout client and one payout method store per singleton component;
 * the client is built on the provided store, so requesting PayoutClient also builds the store from
 * the API, network status service, both scheduler factories and payment methods store.
 */
package com.galrotro.android.sdk.payout

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.payment.vault.PaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.network.SdkApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SdkPayoutsModule {
    @Provides
    @Singleton
    @JvmName("providePayoutClientModule\$sdk_payouts_release")
    internal fun providePayoutClientModule(
        rxPayoutMethodStore: RxPayoutMethodStore
    ): PayoutClient {
        return PayoutClientImpl(
            rxPayoutMethodStore = rxPayoutMethodStore
        )
    }

    @Provides
    @Singleton
    @JvmName("providePayoutMethodStore\$sdk_payouts_release")
    internal fun providePayoutMethodStore(
        api: SdkApi,
        networkStatusService: NetworkStatusService,
        rxSchedulerFactory: RxSchedulerFactory,
        rxSchedulerFactory2: RxSchedulerFactory2,
        paymentMethodsStore: PaymentMethodsStore
    ): RxPayoutMethodStore {
        return RxPayoutMethodStoreImpl(
            api,
            networkStatusService,
            rxSchedulerFactory,
            rxSchedulerFactory2,
            paymentMethodsStore
        )
    }
}
