/*
 * Dagger module that builds the payment chain as singletons. A Spreedly client feeds the card
 * vault, and the vault is wrapped in an Rx vault. The Rx vault, the long-timeout SDK API, the auth
 * controller and the client id go into the payment methods store, which RxPaymentMethodsStoreImpl
 * then wraps with schedulers. The analytics object passed to the constructor is handed out as it
 * is.
 */
package com.galrotro.android.payment

import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.payment.vault.PaymentMethodsStore
import com.galrotro.android.payment.vault.PaymentMethodsStoreImpl
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.payment.vault.spreedly.SpreedlyPaymentCardVault
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.network.LongTimeout
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.spreedly.Spreedly
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Payment vault and payment method bindings of the SDK. The vault's environment key comes from the
 * system property galrotro.spreedly.environment_key.
 */
@Module
class GalroTroPaymentsModule(private val paymentMethodsAnalytics: PaymentMethodsAnalytics) {

    /**
     * If the system property is unset, the environment key galrotro-sdk is used.
     */
    @Provides
    @Singleton
    @JvmName("provideSpreedly\$galrotro_payments_release")
    internal fun provideSpreedly(): Spreedly =
        Spreedly.Builder()
            .setEnvironmentKey(System.getProperty("galrotro.spreedly.environment_key", "galrotro-sdk"))
            .createSpreedly()

    /**
     * Singleton, so every consumer shares one vault built on the single Spreedly client.
     */
    @Provides
    @Singleton
    @JvmName("providePaymentCardVault\$galrotro_payments_release")
    internal fun providePaymentCardVault(spreedly: Spreedly): PaymentCardVault =
        SpreedlyPaymentCardVault(spreedly)

    @Provides
    @Singleton
    @JvmName("provideRxPaymentCardVault\$galrotro_payments_release")
    internal fun provideRxPaymentCardVault(vault: PaymentCardVault): RxPaymentCardVault =
        RxPaymentCardVault(vault)

    @Provides
    @Singleton
    @JvmName("providePaymentMethodsStore\$galrotro_payments_release")
    internal fun providePaymentMethodsStore(
        @LongTimeout sdkApi: SdkApi,
        sdkAuthController: SdkAuthController,
        @Named("sge_client_id") clientId: String,
        rxPaymentCardVault: RxPaymentCardVault
    ): PaymentMethodsStore = PaymentMethodsStoreImpl(sdkApi, sdkAuthController, clientId, rxPaymentCardVault)

    /**
     * The store is built without a sandbox argument, so it stays false, and list, update,
     * set-default, delete and upgrade calls use the non-sandbox setting.
     */
    @Provides
    @Singleton
    @JvmName("provideRxPaymentMethodsStore\$galrotro_payments_release")
    internal fun provideRxPaymentMethodsStore(
        rxSchedulerFactory: RxSchedulerFactory,
        paymentMethodStore: PaymentMethodsStore
    ): RxPaymentMethodsStore = RxPaymentMethodsStoreImpl(rxSchedulerFactory, paymentMethodStore)

    @Provides
    @JvmName("providePaymentMethodsAnalytics\$galrotro_payments_release")
    internal fun providePaymentMethodsAnalytics(): PaymentMethodsAnalytics = paymentMethodsAnalytics
}
