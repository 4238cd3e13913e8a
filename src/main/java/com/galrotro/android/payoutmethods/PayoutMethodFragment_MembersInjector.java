/*
 * Dagger members injector for PayoutMethodFragment. Construction only stores six providers, and
 * each injectMembers call then takes one value from every provider and writes it into the
 * fragment. The logger goes through the base fragment's injector, and the payout store, binder,
 * auth controllers and analytics go through static setters here. The fragment must exist before
 * injection, and its fields stay unset until injectMembers runs.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodFragment_MembersInjector implements MembersInjector<PayoutMethodFragment> {
  /**
   * One provider per injected field, including the logger that belongs to the base fragment.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider;

  private final Provider<RxBinder> rxBinderProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<AuthLogoutController> authLogoutControllerProvider;

  private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

  public PayoutMethodFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider,
      Provider<RxBinder> rxBinderProvider, Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    this.loggerProvider = loggerProvider;
    this.rxPayoutMethodStoreProvider = rxPayoutMethodStoreProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.authControllerProvider = authControllerProvider;
    this.authLogoutControllerProvider = authLogoutControllerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * create is the static entry point other generated code uses; it just forwards the six providers
   * to the constructor.
   */
  public static MembersInjector<PayoutMethodFragment> create(Provider<Logger> loggerProvider,
      Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider,
      Provider<RxBinder> rxBinderProvider, Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    return new PayoutMethodFragment_MembersInjector(loggerProvider, rxPayoutMethodStoreProvider, rxBinderProvider, authControllerProvider, authLogoutControllerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PayoutMethodFragment instance) {
    // The base fragment's logger is set first, then the fields declared for this fragment; each
    // provider's get is called once per field on every injection.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectRxPayoutMethodStore(instance, rxPayoutMethodStoreProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectAuthLogoutController(instance, authLogoutControllerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so callers can inject a single dependency
   * without running the full injectMembers.
   */
  public static void injectRxPayoutMethodStore(PayoutMethodFragment instance,
      RxPayoutMethodStore rxPayoutMethodStore) {
    instance.rxPayoutMethodStore = rxPayoutMethodStore;
  }

  public static void injectRxBinder(PayoutMethodFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectAuthController(PayoutMethodFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  /**
   * The logout controller is a dependency apart from the auth controller, with its own provider
   * and field.
   */
  public static void injectAuthLogoutController(PayoutMethodFragment instance,
      AuthLogoutController authLogoutController) {
    instance.authLogoutController = authLogoutController;
  }

  public static void injectAnalytics(PayoutMethodFragment instance,
      PayoutMethodUiAnalytics analytics) {
    instance.analytics = analytics;
  }
}
