/*
 * Sets the dependencies of a MyTicketsBuzzfeedFragment from Dagger providers. The constructor, or
 * create, stores ten providers without calling them. injectMembers then calls get() on each
 * provider once and hands the result to a static setter that writes the matching field on the
 * fragment. The logger goes through the base fragment's injector, while the other nine go through
 * setters declared here, which can also be called directly to set a single field.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedFragment_MembersInjector implements MembersInjector<MyTicketsBuzzfeedFragment> {
  /**
   * Providers are held unresolved and nothing is obtained from them until injectMembers runs, so
   * building this injector does not build any dependency.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<MyTicketsPresenter> presenterProvider;

  private final Provider<MyTicketsAnalytics> analyticsProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<MyTicketsRouter> routerProvider;

  private final Provider<MyTicketsFeatureDelegate> featureDelegateProvider;

  private final Provider<DayOfEventNavigator> navigatorProvider;

  private final Provider<AuthLogoutController> authLogoutControllerProvider;

  private final Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Only stores references; a null provider is not rejected here and would fail later, when
   * injectMembers calls get() on it.
   */
  public MyTicketsBuzzfeedFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<MyTicketsPresenter> presenterProvider,
      Provider<MyTicketsAnalytics> analyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<MyTicketsRouter> routerProvider,
      Provider<MyTicketsFeatureDelegate> featureDelegateProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.routerProvider = routerProvider;
    this.featureDelegateProvider = featureDelegateProvider;
    this.navigatorProvider = navigatorProvider;
    this.authLogoutControllerProvider = authLogoutControllerProvider;
    this.contextThemeWrapperHelperProvider = contextThemeWrapperHelperProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Same as calling the constructor; the arguments are passed through in the same positional
   * order.
   */
  public static MembersInjector<MyTicketsBuzzfeedFragment> create(
      Provider<Logger> loggerProvider, Provider<MyTicketsPresenter> presenterProvider,
      Provider<MyTicketsAnalytics> analyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<MyTicketsRouter> routerProvider,
      Provider<MyTicketsFeatureDelegate> featureDelegateProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new MyTicketsBuzzfeedFragment_MembersInjector(loggerProvider, presenterProvider, analyticsProvider, rxSchedulerFactoryProvider, routerProvider, featureDelegateProvider, navigatorProvider, authLogoutControllerProvider, contextThemeWrapperHelperProvider, crashReporterProvider);
  }

  /**
   * Every call fetches a value from each provider again, so whether repeated injection gives the
   * fragment the same objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(MyTicketsBuzzfeedFragment instance) {
    // Fields are filled in the listed order, logger first; if a provider's get() throws, the
    // fields after it are left as they were before the call.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectFeatureDelegate(instance, featureDelegateProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAuthLogoutController(instance, authLogoutControllerProvider.get());
    injectContextThemeWrapperHelper(instance, contextThemeWrapperHelperProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * Plain field writes with no null check, so the fragment's fields must be visible from this
   * package, and a null passed here is stored as is.
   */
  public static void injectPresenter(MyTicketsBuzzfeedFragment instance,
      MyTicketsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(MyTicketsBuzzfeedFragment instance,
      MyTicketsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRxSchedulerFactory(MyTicketsBuzzfeedFragment instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectRouter(MyTicketsBuzzfeedFragment instance, MyTicketsRouter router) {
    instance.router = router;
  }

  public static void injectFeatureDelegate(MyTicketsBuzzfeedFragment instance,
      MyTicketsFeatureDelegate featureDelegate) {
    instance.featureDelegate = featureDelegate;
  }

  public static void injectNavigator(MyTicketsBuzzfeedFragment instance,
      DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAuthLogoutController(MyTicketsBuzzfeedFragment instance,
      AuthLogoutController authLogoutController) {
    instance.authLogoutController = authLogoutController;
  }

  public static void injectContextThemeWrapperHelper(MyTicketsBuzzfeedFragment instance,
      ContextThemeWrapperHelper contextThemeWrapperHelper) {
    instance.contextThemeWrapperHelper = contextThemeWrapperHelper;
  }

  public static void injectCrashReporter(MyTicketsBuzzfeedFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
