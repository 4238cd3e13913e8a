/*
 * Dagger factory that builds an EventTicketsTransferSellControllerImpl through
 * EventTicketsFragmentModule. Construction stores the module and five providers. Each get pulls
 * the API client, scheduler factory, logger, logout controller and transfer-cancel analytics, in
 * that order, and hands them with the module to the static
 * provideEventTicketsTransferSellController. That method calls the module and refuses a null
 * result. Nothing is cached, so each get returns whatever the module builds from newly fetched
 * values.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory implements Factory<EventTicketsTransferSellControllerImpl> {
  private final EventTicketsFragmentModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Supplies an AuthLogoutController, which is passed on under the name authLoginController all
   * the way to the module call.
   */
  private final Provider<AuthLogoutController> authLoginControllerProvider;

  private final Provider<TransferCancelAnalytics> transferCancelAnalyticsProvider;

  /**
   * Providers are stored without null checks, so a null one fails only later, when get is called
   * on it.
   */
  public EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory(
      EventTicketsFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<AuthLogoutController> authLoginControllerProvider,
      Provider<TransferCancelAnalytics> transferCancelAnalyticsProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
    this.transferCancelAnalyticsProvider = transferCancelAnalyticsProvider;
  }

  @Override
  public EventTicketsTransferSellControllerImpl get() {
    // All five values have distinct types, so a swapped argument fails to compile rather than
    // wiring the wrong dependency.
    return provideEventTicketsTransferSellController(module, coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get(), loggerProvider.get(), authLoginControllerProvider.get(), transferCancelAnalyticsProvider.get());
  }

  public static EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory create(
      EventTicketsFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<AuthLogoutController> authLoginControllerProvider,
      Provider<TransferCancelAnalytics> transferCancelAnalyticsProvider) {
    return new EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory(module, coreGalroTroApiProvider, rxSchedulerFactoryProvider, loggerProvider, authLoginControllerProvider, transferCancelAnalyticsProvider);
  }

  /**
   * Public and static, so the controller can be built from ready values without constructing this
   * factory.
   */
  public static EventTicketsTransferSellControllerImpl provideEventTicketsTransferSellController(
      EventTicketsFragmentModule instance, CoreGalroTroApi coreGalroTroApi,
      RxSchedulerFactory rxSchedulerFactory, Logger logger, AuthLogoutController authLoginController,
      TransferCancelAnalytics transferCancelAnalytics) {
    // A null controller from the module makes this throw a NullPointerException, so it never
    // reaches whoever asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsTransferSellController(coreGalroTroApi, rxSchedulerFactory, logger, authLoginController, transferCancelAnalytics));
  }
}
