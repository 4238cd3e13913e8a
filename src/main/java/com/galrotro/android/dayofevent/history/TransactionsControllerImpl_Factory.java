package com.galrotro.android.dayofevent.history;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TransactionsControllerImpl, holding one Provider for each of the four
 * constructor dependencies. Each call to get() pulls a value from every provider and builds a new
 * controller through newInstance. Because every new controller subscribes to token updates in its
 * constructor, each get() call also adds another logout subscription. create() builds the factory
 * from providers. newInstance() constructs the controller directly from already-resolved values.
 */
public final class TransactionsControllerImpl_Factory implements Factory<TransactionsControllerImpl> {
  private final Provider<AuthController> authControllerProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public TransactionsControllerImpl_Factory(
      Provider<AuthController> authControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.authControllerProvider = authControllerProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public TransactionsControllerImpl get() {
    // Arguments are passed in the constructor's parameter order: auth controller, network status,
    // schedulers, then API.
    return newInstance(authControllerProvider.get(), networkStatusServiceProvider.get(), rxSchedulerFactoryProvider.get(), coreGalroTroApiProvider.get());
  }

  public static TransactionsControllerImpl_Factory create(
      Provider<AuthController> authControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    // Static entry point that wraps the four providers without resolving any of them yet.
    return new TransactionsControllerImpl_Factory(authControllerProvider, networkStatusServiceProvider, rxSchedulerFactoryProvider, coreGalroTroApiProvider);
  }

  /**
   * Lets callers build a controller from concrete dependencies, bypassing the providers entirely.
   */
  public static TransactionsControllerImpl newInstance(AuthController authController,
      NetworkStatusService networkStatusService, RxSchedulerFactory rxSchedulerFactory,
      CoreGalroTroApi coreGalroTroApi) {
    return new TransactionsControllerImpl(authController, networkStatusService, rxSchedulerFactory, coreGalroTroApi);
  }
}
