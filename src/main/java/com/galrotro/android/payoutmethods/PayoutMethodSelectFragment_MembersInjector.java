/*
 * Dagger members injector for PayoutMethodSelectFragment. It keeps three providers and, on each
 * injectMembers call, writes the logger through the base fragment's injector and the analytics and
 * PicassoCompat instances through static setters.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodSelectFragment_MembersInjector implements MembersInjector<PayoutMethodSelectFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

  private final Provider<PicassoCompat> picassoProvider;

  public PayoutMethodSelectFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider,
      Provider<PicassoCompat> picassoProvider) {
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Forwards the providers to the constructor in the same order.
   */
  public static MembersInjector<PayoutMethodSelectFragment> create(Provider<Logger> loggerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider,
      Provider<PicassoCompat> picassoProvider) {
    return new PayoutMethodSelectFragment_MembersInjector(loggerProvider, analyticsProvider, picassoProvider);
  }

  @Override
  public void injectMembers(PayoutMethodSelectFragment instance) {
    // Each get runs per injection, so the values are resolved when the fragment is injected, not
    // when the injector is built.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAnalytics(PayoutMethodSelectFragment instance,
      PayoutMethodUiAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Assigns the PicassoCompat instance to the fragment's picasso field directly.
   */
  public static void injectPicasso(PayoutMethodSelectFragment instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
