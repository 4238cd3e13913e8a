/*
 * Supplies MarketplaceController through SdkSalesModule, which chooses the implementation. get
 * resolves all seven providers at that moment, in constructor order, and passes the instances to
 * the module's provide method. Nothing is cached here, so whether each get yields a new controller
 * depends on the module and providers. The static provide method rejects a null result with
 * checkNotNullFromProvides.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory implements Factory<MarketplaceController> {
  private final SdkSalesModule module;

  /**
   * One provider per controller dependency, matching the MarketplaceControllerImpl constructor's
   * parameters in type and order.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<MarketplaceNotifier> marketplaceNotifierProvider;

  private final Provider<MarketingMessageRouter> messagingRouterProvider;

  private final Provider<NetworkStatusService> networkStatusProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider;

  /**
   * Stores references only; no provider is invoked at construction.
   */
  public SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory(
      SdkSalesModule module,
      Provider<Logger> loggerProvider,
      Provider<MarketplaceNotifier> marketplaceNotifierProvider,
      Provider<MarketingMessageRouter> messagingRouterProvider,
      Provider<NetworkStatusService> networkStatusProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.marketplaceNotifierProvider = marketplaceNotifierProvider;
    this.messagingRouterProvider = messagingRouterProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.ticketUpdateNotifierProvider = ticketUpdateNotifierProvider;
  }

  @Override
  public MarketplaceController get() {
    // Each provider's get is evaluated left to right before the module runs, so a failure in any
    // dependency aborts before the controller is built.
    return provideMarketplaceController$sdk_sales_release(module, loggerProvider.get(), marketplaceNotifierProvider.get(), messagingRouterProvider.get(), networkStatusProvider.get(), rxSchedulerFactoryProvider.get(), coreGalroTroApiProvider.get(), ticketUpdateNotifierProvider.get());
  }

  /**
   * Static entry used to wire the factory; it only stores the providers, so no dependency is
   * resolved until get.
   */
  public static SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory create(
      SdkSalesModule module,
      Provider<Logger> loggerProvider,
      Provider<MarketplaceNotifier> marketplaceNotifierProvider,
      Provider<MarketingMessageRouter> messagingRouterProvider,
      Provider<NetworkStatusService> networkStatusProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider) {
    return new SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory(module, loggerProvider, marketplaceNotifierProvider, messagingRouterProvider, networkStatusProvider, rxSchedulerFactoryProvider, coreGalroTroApiProvider, ticketUpdateNotifierProvider);
  }

  /**
   * Usable without providers by passing instances directly; the module result is null-checked, so
   * a null controller fails here.
   */
  public static MarketplaceController provideMarketplaceController$sdk_sales_release(
      SdkSalesModule instance,
      Logger logger,
      MarketplaceNotifier marketplaceNotifier,
      MarketingMessageRouter messagingRouter,
      NetworkStatusService networkStatus,
      RxSchedulerFactory rxSchedulerFactory,
      CoreGalroTroApi coreGalroTroApi,
      DayOfEventUpdateNotifier ticketUpdateNotifier) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceController$sdk_sales_release(logger, marketplaceNotifier, messagingRouter, networkStatus, rxSchedulerFactory, coreGalroTroApi, ticketUpdateNotifier));
  }
}
