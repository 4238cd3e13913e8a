/*
 * Fills the injectable fields of an already constructed SdkPaymentMethodsAddEditFragment.
 * injectMembers fetches a logger, a presenter and an analytics callback from their providers, in
 * that order. The logger goes through the base fragment's injector, and the other two go through
 * static setters that assign the fields directly.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdkPaymentMethodsAddEditFragment_MembersInjector implements MembersInjector<SdkPaymentMethodsAddEditFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PaymentMethodsAddEditPresenter> presenterProvider;

  private final Provider<PaymentMethodsAnalytics> analyticsCallbackProvider;

  public SdkPaymentMethodsAddEditFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<PaymentMethodsAddEditPresenter> presenterProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsCallbackProvider = analyticsCallbackProvider;
  }

  public static MembersInjector<SdkPaymentMethodsAddEditFragment> create(
      Provider<Logger> loggerProvider, Provider<PaymentMethodsAddEditPresenter> presenterProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    return new SdkPaymentMethodsAddEditFragment_MembersInjector(loggerProvider, presenterProvider, analyticsCallbackProvider);
  }

  /**
   * Each provider is queried once per call, and each value is fetched just before it is assigned.
   * Calling this again overwrites all three fields with whatever the providers return then, and a
   * provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(SdkPaymentMethodsAddEditFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsCallback(instance, analyticsCallbackProvider.get());
  }

  /**
   * Plain field write with no null check. It needs the fragment's presenter field to be visible
   * from this package, and it can set the presenter without touching the other fields.
   */
  public static void injectPresenter(SdkPaymentMethodsAddEditFragment instance,
      PaymentMethodsAddEditPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment for the analytics callback; a null value is stored as it is.
   */
  public static void injectAnalyticsCallback(SdkPaymentMethodsAddEditFragment instance,
      PaymentMethodsAnalytics analyticsCallback) {
    instance.analyticsCallback = analyticsCallback;
  }
}
