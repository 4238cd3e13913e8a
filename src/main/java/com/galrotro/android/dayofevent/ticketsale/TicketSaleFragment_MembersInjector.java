/*
 * The injector holds ten Providers, one per injected field, and builds nothing until injectMembers
 * runs. For each field it calls get() on the matching provider and passes the value to a static
 * setter. The logger goes through the base fragment's injector, so that field belongs to the base
 * class and is set by the same code the base class uses. The static setters write fields directly
 * and can be used alone, for example to give one field a fixed value.
 */
package com.galrotro.android.dayofevent.ticketsale;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for TicketSaleFragment: the base fragment's logger, then the sale
 * screen's own fields.
 */
public final class TicketSaleFragment_MembersInjector implements MembersInjector<TicketSaleFragment> {
  /**
   * Feeds the logger field declared on the base fragment, not one of TicketSaleFragment's own
   * fields.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<TicketSaleAnalytics> analyticsProvider;

  private final Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<MarketplaceController> marketplaceControllerProvider;

  private final Provider<RxBinder> rxBinderProvider;

  private final Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider;

  /**
   * The type here is RxSchedulerFactory, distinct from the RxSchedulerFactory2 taken by the
   * day-of-event repository classes, so the fragment's field must be of this type.
   */
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<DayOfEventNavigator> navigatorProvider;

  /**
   * Parameter order follows the injection order in injectMembers: the base class's logger first,
   * then the fragment's own fields.
   */
  public TicketSaleFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<TicketSaleAnalytics> analyticsProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<RxBinder> rxBinderProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PicassoCompat> picassoProvider,
      Provider<DayOfEventNavigator> navigatorProvider) {
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextThemeWrapperHelperProvider = contextThemeWrapperHelperProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.marketplaceControllerProvider = marketplaceControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.rxPaymentMethodsStoreProvider = rxPaymentMethodsStoreProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory with the constructor's exact parameter list; it returns the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<TicketSaleFragment> create(Provider<Logger> loggerProvider,
      Provider<TicketSaleAnalytics> analyticsProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<RxBinder> rxBinderProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PicassoCompat> picassoProvider,
      Provider<DayOfEventNavigator> navigatorProvider) {
    return new TicketSaleFragment_MembersInjector(loggerProvider, analyticsProvider, contextThemeWrapperHelperProvider, crashReporterProvider, marketplaceControllerProvider, rxBinderProvider, rxPaymentMethodsStoreProvider, rxSchedulerFactoryProvider, picassoProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(TicketSaleFragment instance) {
    // The logger is set first, through BaseGalroTroFragment_MembersInjector, so the base-class
    // field is filled before the subclass fields. Any change to how the base fragment injects its
    // logger applies here too.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Every get() runs right before its setter. If one provider throws, the earlier fields stay
    // set and the later ones stay unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectContextThemeWrapperHelper(instance, contextThemeWrapperHelperProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectMarketplaceController(instance, marketplaceControllerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectRxPaymentMethodsStore(instance, rxPaymentMethodsStoreProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Each setter writes one field with no null check and does not depend on the others, so a caller
   * can set a single field alone.
   */
  public static void injectAnalytics(TicketSaleFragment instance, TicketSaleAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectContextThemeWrapperHelper(TicketSaleFragment instance, ContextThemeWrapperHelper contextThemeWrapperHelper) {
    instance.contextThemeWrapperHelper = contextThemeWrapperHelper;
  }

  public static void injectCrashReporter(TicketSaleFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectMarketplaceController(TicketSaleFragment instance, MarketplaceController marketplaceController) {
    instance.marketplaceController = marketplaceController;
  }

  public static void injectRxBinder(TicketSaleFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectRxPaymentMethodsStore(TicketSaleFragment instance, RxPaymentMethodsStore rxPaymentMethodsStore) {
    instance.rxPaymentMethodsStore = rxPaymentMethodsStore;
  }

  public static void injectRxSchedulerFactory(TicketSaleFragment instance, RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectPicasso(TicketSaleFragment instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  /**
   * A plain reassignment, so calling it again replaces any navigator already set.
   */
  public static void injectNavigator(TicketSaleFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }
}
