/*
 * Implements Dagger's MembersInjector for TransactionsFragment. It holds one Provider for each
 * dependency, and injectMembers takes a value from each and writes it into the fragment. The
 * logger goes through the base fragment's injector because that field belongs to
 * BaseGalroTroFragment. The remaining values are written to the fragment's package-visible @Inject
 * fields by the static injectX methods. The constructor and create take the providers in the same
 * order.
 */
package com.galrotro.android.dayofevent.history;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsFragment_MembersInjector implements MembersInjector<TransactionsFragment> {
  /**
   * Providers are stored and only queried in injectMembers, so each injection pulls values at that
   * moment; the provider's own scoping decides whether instances are shared.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<AuthLogoutController> logoutControllerProvider;

  private final Provider<MarketsController> marketsControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<TransactionsController> transactionsControllerProvider;

  private final Provider<TransactionsFragmentRouter> routerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public TransactionsFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> logoutControllerProvider,
      Provider<MarketsController> marketsControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<TransactionsController> transactionsControllerProvider,
      Provider<TransactionsFragmentRouter> routerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.loggerProvider = loggerProvider;
    this.authControllerProvider = authControllerProvider;
    this.logoutControllerProvider = logoutControllerProvider;
    this.marketsControllerProvider = marketsControllerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.transactionsControllerProvider = transactionsControllerProvider;
    this.routerProvider = routerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Factory with the same argument order as the constructor; it adds no caching, so each call
   * returns a new injector.
   */
  public static MembersInjector<TransactionsFragment> create(Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> logoutControllerProvider,
      Provider<MarketsController> marketsControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<TransactionsController> transactionsControllerProvider,
      Provider<TransactionsFragmentRouter> routerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new TransactionsFragment_MembersInjector(
        loggerProvider,
        authControllerProvider,
        logoutControllerProvider,
        marketsControllerProvider,
        rxSchedulerFactoryProvider,
        transactionsControllerProvider,
        routerProvider,
        crashReporterProvider);
  }

  @Override
  public void injectMembers(TransactionsFragment instance) {
    // The logger is injected first, through the base class's injector, since that field is
    // declared on the base fragment rather than here.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Each remaining dependency is set through its static method below, one provider get() per
    // field.
    injectAuthController(instance, authControllerProvider.get());
    injectLogoutController(instance, logoutControllerProvider.get());
    injectMarketsController(instance, marketsControllerProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectTransactionsController(instance, transactionsControllerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static void injectAuthController(TransactionsFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectLogoutController(TransactionsFragment instance,
      AuthLogoutController logoutController) {
    instance.logoutController = logoutController;
  }

  public static void injectMarketsController(TransactionsFragment instance,
      MarketsController marketsController) {
    instance.marketsController = marketsController;
  }

  public static void injectRxSchedulerFactory(TransactionsFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectTransactionsController(TransactionsFragment instance,
      TransactionsController transactionsController) {
    instance.transactionsController = transactionsController;
  }

  public static void injectRouter(TransactionsFragment instance, TransactionsFragmentRouter router) {
    instance.router = router;
  }

  public static void injectCrashReporter(TransactionsFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
