/*
 * Builds the SDK's single Dagger component from caller-supplied settings and keeps it in a static
 * field for the rest of the process. init must run before anything reads sdkComponent. The first
 * call assembles every module, then points GalroTroSubscriber2 and CrashReporter at the
 * component's crash reporter. Later calls return the same component untouched.
 */
package com.galrotro.android.sdk.dagger

import android.content.Context
import android.net.Uri

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.GalroTroPaymentsModule
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.sdk.auth.OAuthClientModule
import com.galrotro.android.sdk.auth.OAuthFlowDelegate
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule
import com.galrotro.android.sdk.payout.SdkPayoutsModule
import com.galrotro.android.sdk.sale.MarketingMessageRouter
import com.galrotro.android.sdk.sale.MarketplaceNotifier
import com.galrotro.android.sdk.sale.SaleAnalytics
import com.galrotro.android.sdk.sale.SdkSalesModule
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.transitions.GalroTroTransitionsModule

import okhttp3.HttpUrl

object SdkComponentManager {

    /**
     * Reading this before init has run throws UninitializedPropertyAccessException, as with any
     * lateinit property. The private setter leaves init as the only writer.
     */
    @JvmStatic
    lateinit var sdkComponent: SdkComponent
        private set

    @JvmStatic
    fun init(
        context: Context,
        logger: Logger,
        clientId: String,
        redirectUri: Uri?,
        scopes: List<String>,
        baseUrl: HttpUrl,
        paymentMethodsAnalytics: PaymentMethodsAnalytics,
        saleAnalytics: SaleAnalytics,
        messageRouter: MarketingMessageRouter,
        marketplaceNotifier: MarketplaceNotifier,
        transitionsEnabled: Boolean,
    ): SdkComponent {
        // Any call after the first returns the existing component and ignores all of its
        // arguments, so changed settings such as scopes or baseUrl have no effect.
        if (::sdkComponent.isInitialized) {
            return sdkComponent
        }

        sdkComponent = DaggerSdkComponent.builder()
            .baseSdkModule(
                BaseSdkModule(
                    context = context,
                    clientId = clientId,
                    sdkVersion = "2021.03.15323",
                    redirectUri = redirectUri,
                    scopes = scopes,
                    baseUrl = baseUrl,
                ),
            )
            .payoutsModule(SdkPayoutsModule())
            .paymentsModule(GalroTroPaymentsModule(paymentMethodsAnalytics))
            .salesModule(SdkSalesModule(saleAnalytics, messageRouter, marketplaceNotifier))
            .oAuthClientModule(
                OAuthClientModule(
                    OAuthFlowDelegate { context, scopes -> GalroTroOAuthReceiverActivity.getIntent(context, scopes) },
                ),
            )
            .sdkLoggingModule(SdkLoggingModule(logger))
            .transitionsModule(GalroTroTransitionsModule(transitionsEnabled))
            .build()
        // The delegate is a lambda, so it fetches the crash reporter from sdkComponent on each
        // use, while the next line stores the instance once.
        GalroTroSubscriber2.crashReporterDelegate = { sdkComponent.crashReporter() }
        CrashReporter.crashReporter = sdkComponent.crashReporter()

        return sdkComponent
    }
}
