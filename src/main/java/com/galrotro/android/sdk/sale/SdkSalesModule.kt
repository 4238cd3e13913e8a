/*
 * A Dagger module that wires up the sales SDK. The host app passes in three collaborators through
 * the constructor, and the module re-exposes them as singletons. SaleClient and
 * MarketplaceController are built from bindings supplied elsewhere in the graph. @JvmName gives
 * each internal provider a fixed JVM name ending in sdk_sales_release, the same form Kotlin uses
 * when it mangles internal members of that module.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SdkSalesModule(
    private val saleAnalytics: SaleAnalytics,
    private val messageRouter: MarketingMessageRouter,
    private val marketplaceNotifier: MarketplaceNotifier
) {
    @Provides
    @Singleton
    @JvmName("provideSaleClient\$sdk_sales_release")
    internal fun provideSaleClient(
        coreGalroTroApi: CoreGalroTroApi
    ): SaleClient {
        // The API comes from the graph, so SaleClientImpl shares the app's CoreGalroTroApi
        // instance.
        return SaleClientImpl(coreGalroTroApi = coreGalroTroApi)
    }

    /**
     * Always returns the instance passed to the constructor, so every injection of SaleAnalytics
     * receives that one object.
     */
    @Provides
    @Singleton
    @JvmName("provideSaleAnalytics\$sdk_sales_release")
    internal fun provideSaleAnalytics(): SaleAnalytics {
        return saleAnalytics
    }

    @Provides
    @Singleton
    @JvmName("provideMarketingMessagingRouter\$sdk_sales_release")
    internal fun provideMarketingMessagingRouter(): MarketingMessageRouter {
        return messageRouter
    }

    @Provides
    @Singleton
    @JvmName("provideMarketplaceNotifier\$sdk_sales_release")
    internal fun provideMarketplaceNotifier(): MarketplaceNotifier {
        return marketplaceNotifier
    }

    /**
     * Within a graph that includes this module, the notifier and router parameters resolve to the
     * providers above, so the controller receives the same instances the host passed to the
     * constructor.
     */
    @Provides
    @Singleton
    @JvmName("provideMarketplaceController\$sdk_sales_release")
    internal fun provideMarketplaceController(
        logger: Logger,
        marketplaceNotifier: MarketplaceNotifier,
        messagingRouter: MarketingMessageRouter,
        networkStatus: NetworkStatusService,
        rxSchedulerFactory: RxSchedulerFactory,
        coreGalroTroApi: CoreGalroTroApi,
        ticketUpdateNotifier: DayOfEventUpdateNotifier
    ): MarketplaceController {
        // The arguments are positional, so their order must match MarketplaceControllerImpl's
        // constructor exactly.
        return MarketplaceControllerImpl(
            logger,
            marketplaceNotifier,
            messagingRouter,
            networkStatus,
            rxSchedulerFactory,
            coreGalroTroApi,
            ticketUpdateNotifier
        )
    }
}
