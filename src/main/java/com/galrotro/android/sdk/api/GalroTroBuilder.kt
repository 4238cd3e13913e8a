package com.galrotro.android.sdk.api

import android.app.Application
import android.content.Context
import android.net.Uri
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.utilities.NopPaymentMethodsAnalytics
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.sale.SaleAnalytics
import com.galrotro.android.sdk.sale.utilities.NopMarketplaceNotifier
import com.galrotro.android.sdk.sale.utilities.NopMessagingRouter
import com.galrotro.android.sdk.sale.utilities.NopSaleAnalytics
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Collects SDK settings through chained setters; build validates them and initializes the shared
 * SDK component.
 */
open class GalroTroBuilder(private val context: Context) {

    private var clientId: String? = null

    private var redirectUri: Uri? = null

    private var instanceName: String? = null

    private var baseUrl: HttpUrl? = null

    /**
     * Logging interface that can either be implemented where you plan to pipe the
     * logs to different locations (Firebase, Crashlytics, etc) or if not provided,
     * the logs are directed to Android Logcat
     */
    private var logger: Logger? = null

    /**
     * An implementation of PaymentMethodsAnalytics where you can create your own reporting calls
     * based on the available triggers
     */
    private var paymentMethodsAnalytics: PaymentMethodsAnalytics? = null

    /**
     * An implementation of SaleAnalytics where you can create your own reporting calls
     * based on the available triggers
     */
    private var saleAnalytics: SaleAnalytics? = null

    /**
     * Allows for additional scopes to be added to the overall scope list, on top of the
     * default set defined at [OAuthClient.DEFAULT_OAUTH_SCOPES].
     */
    private var additionalScopes: Array<String>? = null

    /**
     * Default value is true. Calling [disableTransitions] will disable the automatic
     * transition to the fan id flow.
     */
    private var transitionsEnabled: Boolean = true

    fun setLogger(logger: Logger): GalroTroBuilder {
        this.logger = logger
        return this
    }

    fun setClientId(clientId: String): GalroTroBuilder {
        this.clientId = clientId
        return this
    }

    fun setRedirectUri(redirectUri: Uri): GalroTroBuilder {
        this.redirectUri = redirectUri
        return this
    }

    fun setInstanceName(instanceName: String): GalroTroBuilder {
        this.instanceName = instanceName
        return this
    }

    fun setBaseUrl(baseUrl: HttpUrl): GalroTroBuilder {
        this.baseUrl = baseUrl
        return this
    }

    fun setPaymentMethodsAnalytics(paymentMethodsAnalytics: PaymentMethodsAnalytics): GalroTroBuilder {
        this.paymentMethodsAnalytics = paymentMethodsAnalytics
        return this
    }

    fun setSalesAnalytics(saleAnalytics: SaleAnalytics): GalroTroBuilder {
        this.saleAnalytics = saleAnalytics
        return this
    }

    /**
     * Scopes added here will be added to the scope list.
     *
     * @param additionalScopes Scope format strings, each formatted with the instance name
     */
    fun additionalScopes(additionalScopes: Array<String>): GalroTroBuilder {
        this.additionalScopes = additionalScopes
        return this
    }

    /**
     * If this is used, the automatic transitions to fan id flow is disabled.
     */
    fun disableTransitions(): GalroTroBuilder {
        this.transitionsEnabled = false
        return this
    }

    fun build(): GalroTro {
        // Built before the instance name check; an unset additionalScopes adds nothing to the
        // defaults.
        val scopes = OAuthClient.DEFAULT_OAUTH_SCOPES + (additionalScopes ?: arrayOf())

        // Checked first, so a missing instance name is reported even when the client id is also
        // missing.
        if (instanceName == null) {
            throw NoInstanceNameProvidedException()
        }

        // The default logger is kept on the builder
        logger = logger ?: AndroidLogger(false)

        // Every argument is resolved before init runs, so a missing client id throws before any
        // component state is set.
        SdkComponentManager.init(
            context = context,
            logger = logger!!,
            clientId = clientId ?: throw NoClientIdProvidedException(),
            redirectUri = redirectUri,
            scopes = scopes.map { it!!.format(instanceName!!) },
            baseUrl = baseUrl ?: "https://api.galrotro.com/2/".toHttpUrl(),
            paymentMethodsAnalytics = paymentMethodsAnalytics ?: NopPaymentMethodsAnalytics,
            saleAnalytics = saleAnalytics ?: NopSaleAnalytics,
            messageRouter = NopMessagingRouter,
            marketplaceNotifier = NopMarketplaceNotifier,
            transitionsEnabled = transitionsEnabled
        )
        // Dagger components are fetched only after init, so every initializable sees the settings
        // just passed.
        val application = context.applicationContext as Application
        // Each app initializable receives the Application, not the caller's context; a
        // non-Application applicationContext would fail this cast.
        for (initializable in SdkComponentManager.sdkComponent.appInitializables()) {
            initializable.initialize(application)
        }
        // Returns the GalroTro held by the shared component, not a new object built by this
        // builder.
        return SdkComponentManager.sdkComponent.galroTro()
    }
}
