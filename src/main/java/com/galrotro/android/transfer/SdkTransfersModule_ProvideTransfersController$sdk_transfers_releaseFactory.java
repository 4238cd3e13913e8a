/*
 * Dagger factory that builds an SdkTransfersController by taking one instance from each of six
 * providers and passing them to the module's provides method. The module's result is checked for
 * null before it is returned. get() queries every provider and calls the module method again on
 * each call. Any scoping must come from whatever wraps this factory.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory
    implements Factory<SdkTransfersController> {
  private final SdkTransfersModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  /**
   * Supplies the AuthController that is passed as the second argument to the module method.
   */
  private final Provider<AuthController> controllerProvider;

  private final Provider<NetworkStatusService> statusProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  private final Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory(SdkTransfersModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<AuthController> controllerProvider,
      Provider<NetworkStatusService> statusProvider, Provider<RxSchedulerFactory> schedProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.controllerProvider = controllerProvider;
    this.statusProvider = statusProvider;
    this.schedProvider = schedProvider;
    this.ticketUpdateNotifierProvider = ticketUpdateNotifierProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SdkTransfersController get() {
    // Arguments go in the order api, auth, network status, scheduler, notifier, logger.
    // SdkTransfersControllerImpl's constructor takes the notifier third, so the two orders are not
    // interchangeable.
    return provideTransfersController$sdk_transfers_release(module, apiProvider.get(), controllerProvider.get(), statusProvider.get(), schedProvider.get(), ticketUpdateNotifierProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point, equivalent to the constructor, for code that wires factories without
   * calling new.
   */
  public static SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory create(
      SdkTransfersModule module, Provider<CoreGalroTroApi> apiProvider,
      Provider<AuthController> controllerProvider, Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory> schedProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider,
      Provider<Logger> loggerProvider) {
    return new SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory(module, apiProvider, controllerProvider, statusProvider, schedProvider, ticketUpdateNotifierProvider, loggerProvider);
  }

  /**
   * Static so callers can reach the module method without a factory instance.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static SdkTransfersController provideTransfersController$sdk_transfers_release(
      SdkTransfersModule instance, CoreGalroTroApi api, AuthController controller,
      NetworkStatusService status, RxSchedulerFactory sched,
      DayOfEventUpdateNotifier ticketUpdateNotifier, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransfersController$sdk_transfers_release(api, controller, status, sched, ticketUpdateNotifier, logger));
  }
}
