/*
 * Fills the six injectable fields of an SdkPaymentMethodsListFragment. The constructor, or create,
 * stores one Provider per field. injectMembers resolves them in a fixed order: logger, payment
 * methods store, auth controller, RxBinder, scheduler factory, analytics callback. The logger is
 * written through the base fragment's injector and the rest through static setters that assign the
 * fields directly, so any one field can also be set alone.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdkPaymentMethodsListFragment_MembersInjector implements MembersInjector<SdkPaymentMethodsListFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider;

  /**
   * Typed as the concrete SdkAuthController, so the graph needs a binding for that exact type; an
   * AuthController binding alone would not satisfy it.
   */
  private final Provider<SdkAuthController> sdkAuthControllerProvider;

  private final Provider<RxBinder> rxBinderProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<PaymentMethodsAnalytics> analyticsCallbackProvider;

  /**
   * The providers are only stored; none of them is called until injectMembers runs.
   */
  public SdkPaymentMethodsListFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<RxBinder> rxBinderProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    this.loggerProvider = loggerProvider;
    this.rxPaymentMethodsStoreProvider = rxPaymentMethodsStoreProvider;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.analyticsCallbackProvider = analyticsCallbackProvider;
  }

  public static MembersInjector<SdkPaymentMethodsListFragment> create(
      Provider<Logger> loggerProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<RxBinder> rxBinderProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    return new SdkPaymentMethodsListFragment_MembersInjector(loggerProvider, rxPaymentMethodsStoreProvider, sdkAuthControllerProvider, rxBinderProvider, rxSchedulerFactoryProvider, analyticsCallbackProvider);
  }

  @Override
  public void injectMembers(SdkPaymentMethodsListFragment instance) {
    // Each value is fetched right before its assignment. If, for example, the RxBinder provider
    // throws, the logger, store and auth controller are already set, while the scheduler factory
    // and analytics callback stay untouched.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectRxPaymentMethodsStore(instance, rxPaymentMethodsStoreProvider.get());
    injectSdkAuthController(instance, sdkAuthControllerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectAnalyticsCallback(instance, analyticsCallbackProvider.get());
  }

  /**
   * Direct field write with no null check; a null store is kept as it is.
   */
  public static void injectRxPaymentMethodsStore(SdkPaymentMethodsListFragment instance,
      RxPaymentMethodsStore rxPaymentMethodsStore) {
    instance.rxPaymentMethodsStore = rxPaymentMethodsStore;
  }

  public static void injectSdkAuthController(SdkPaymentMethodsListFragment instance,
      SdkAuthController sdkAuthController) {
    instance.sdkAuthController = sdkAuthController;
  }

  /**
   * Sets only the binder field; the scheduler factory is a separate field written by
   * injectRxSchedulerFactory.
   */
  public static void injectRxBinder(SdkPaymentMethodsListFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectRxSchedulerFactory(SdkPaymentMethodsListFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  /**
   * Last field written by injectMembers, so it is set only if every earlier provider returned
   * without throwing.
   */
  public static void injectAnalyticsCallback(SdkPaymentMethodsListFragment instance,
      PaymentMethodsAnalytics analyticsCallback) {
    instance.analyticsCallback = analyticsCallback;
  }
}
