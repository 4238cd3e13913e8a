/*
 * Supplies a MyTicketsTransferAcceptController by fetching five dependencies from their providers,
 * namely the core API, an Rx scheduler factory, a logger, the accept/decline analytics and the
 * logout controller, and handing them to the module's provideMyTicketsTransferAcceptController.
 * The constructor stores the module and providers, get() resolves the providers on demand, and the
 * static create mirrors the constructor. The static provide method can also be called with
 * ready-made dependencies, and in both paths a null return from the module raises an exception.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory implements Factory<MyTicketsTransferAcceptController> {
  /**
   * The module instance whose method actually builds the controller; it is held for the factory's
   * whole lifetime.
   */
  private final MyTicketsBuzzfeedFragmentModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TransferAcceptDeclineAnalytics> acceptDeclineAnalyticsProvider;

  private final Provider<AuthLogoutController> authLogoutControllerProvider;

  public MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<TransferAcceptDeclineAnalytics> acceptDeclineAnalyticsProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.acceptDeclineAnalyticsProvider = acceptDeclineAnalyticsProvider;
    this.authLogoutControllerProvider = authLogoutControllerProvider;
  }

  @Override
  public MyTicketsTransferAcceptController get() {
    // Providers are resolved in the module method's parameter order on every call and nothing is
    // cached, so each get() can yield a new controller unless the module or providers return
    // shared instances.
    return provideMyTicketsTransferAcceptController(module, coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get(), loggerProvider.get(), acceptDeclineAnalyticsProvider.get(), authLogoutControllerProvider.get());
  }

  public static MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory create(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<TransferAcceptDeclineAnalytics> acceptDeclineAnalyticsProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider) {
    return new MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory(module, coreGalroTroApiProvider, rxSchedulerFactoryProvider, loggerProvider, acceptDeclineAnalyticsProvider, authLogoutControllerProvider);
  }

  public static MyTicketsTransferAcceptController provideMyTicketsTransferAcceptController(
      MyTicketsBuzzfeedFragmentModule instance, CoreGalroTroApi coreGalroTroApi,
      RxSchedulerFactory rxSchedulerFactory, Logger logger,
      TransferAcceptDeclineAnalytics acceptDeclineAnalytics,
      AuthLogoutController authLogoutController) {
    // A null controller from the module ends in a NullPointerException from
    // checkNotNullFromProvides instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsTransferAcceptController(coreGalroTroApi, rxSchedulerFactory, logger, acceptDeclineAnalytics, authLogoutController));
  }
}
