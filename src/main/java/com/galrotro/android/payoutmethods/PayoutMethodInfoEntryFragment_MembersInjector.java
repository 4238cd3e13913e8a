/*
 * Dagger members injector for PayoutMethodInfoEntryFragment. The constructor keeps five providers,
 * and injectMembers later asks each for a value and writes it into the fragment. The logger goes
 * through the base fragment's injector, and the auth controller, scheduler factory, analytics and
 * theme wrapper helper go through static setters below. Values are obtained at injection time, so
 * a provider that creates new objects gives each injected fragment its own.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodInfoEntryFragment_MembersInjector implements MembersInjector<PayoutMethodInfoEntryFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthController> authControllerProvider;

  /**
   * Provider for the scheduler factory written to the fragment's rxSched field.
   */
  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

  private final Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider;

  public PayoutMethodInfoEntryFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider) {
    this.loggerProvider = loggerProvider;
    this.authControllerProvider = authControllerProvider;
    this.rxSchedProvider = rxSchedProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextThemeWrapperHelperProvider = contextThemeWrapperHelperProvider;
  }

  /**
   * Static entry point used by other generated code; it only forwards the providers to the
   * constructor.
   */
  public static MembersInjector<PayoutMethodInfoEntryFragment> create(
      Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider) {
    return new PayoutMethodInfoEntryFragment_MembersInjector(loggerProvider, authControllerProvider, rxSchedProvider, analyticsProvider, contextThemeWrapperHelperProvider);
  }

  @Override
  public void injectMembers(PayoutMethodInfoEntryFragment instance) {
    // Base-class fields are injected before this fragment's own, and each provider's get runs once
    // per injectMembers call.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectRxSched(instance, rxSchedProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectContextThemeWrapperHelper(instance, contextThemeWrapperHelperProvider.get());
  }

  /**
   * These setters assign one field without touching the others, so a single dependency can be set
   * directly.
   */
  public static void injectAuthController(PayoutMethodInfoEntryFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectRxSched(PayoutMethodInfoEntryFragment instance,
      RxSchedulerFactory rxSched) {
    instance.rxSched = rxSched;
  }

  public static void injectAnalytics(PayoutMethodInfoEntryFragment instance,
      PayoutMethodUiAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Sets only the theme wrapper helper, with no null check.
   */
  public static void injectContextThemeWrapperHelper(PayoutMethodInfoEntryFragment instance,
      ContextThemeWrapperHelper contextThemeWrapperHelper) {
    instance.contextThemeWrapperHelper = contextThemeWrapperHelper;
  }
}
