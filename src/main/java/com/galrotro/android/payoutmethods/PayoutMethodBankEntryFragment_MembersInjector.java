/*
 * Dagger members injector that fills the injected fields of PayoutMethodBankEntryFragment.
 * injectMembers pulls one value from each provider per call and assigns it. The logger is handed
 * to the base fragment's injector, while analytics and the theme wrapper helper are set through
 * this class's static methods.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodBankEntryFragment_MembersInjector implements MembersInjector<PayoutMethodBankEntryFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

  private final Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider;

  /**
   * Providers are stored, not resolved; values are fetched only when injectMembers runs.
   */
  public PayoutMethodBankEntryFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider) {
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextThemeWrapperHelperProvider = contextThemeWrapperHelperProvider;
  }

  public static MembersInjector<PayoutMethodBankEntryFragment> create(
      Provider<Logger> loggerProvider, Provider<PayoutMethodUiAnalytics> analyticsProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider) {
    return new PayoutMethodBankEntryFragment_MembersInjector(loggerProvider, analyticsProvider, contextThemeWrapperHelperProvider);
  }

  @Override
  public void injectMembers(PayoutMethodBankEntryFragment instance) {
    // The logger goes through BaseGalroTroFragment_MembersInjector, so the base class's own
    // injection logic is reused here.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectContextThemeWrapperHelper(instance, contextThemeWrapperHelperProvider.get());
  }

  /**
   * Static setters let other generated code assign a single field directly; they write the field
   * with no null check.
   */
  public static void injectAnalytics(PayoutMethodBankEntryFragment instance,
      PayoutMethodUiAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectContextThemeWrapperHelper(PayoutMethodBankEntryFragment instance,
      ContextThemeWrapperHelper contextThemeWrapperHelper) {
    instance.contextThemeWrapperHelper = contextThemeWrapperHelper;
  }
}
