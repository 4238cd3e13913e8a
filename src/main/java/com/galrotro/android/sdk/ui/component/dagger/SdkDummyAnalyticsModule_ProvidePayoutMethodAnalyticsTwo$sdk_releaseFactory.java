/*
 * Supplies PayoutMethodUiAnalytics from SdkDummyAnalyticsModule through its
 * providePayoutMethodAnalyticsTwo$sdk_release method, which takes no inputs; the static method of
 * the same name wraps that call in a null check and get forwards to it.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory implements Factory<PayoutMethodUiAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public PayoutMethodUiAnalytics get() {
    // Runs the module method afresh on every request; this class stores no result.
    return providePayoutMethodAnalyticsTwo$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory(module);
  }

  public static PayoutMethodUiAnalytics providePayoutMethodAnalyticsTwo$sdk_release(
      SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayoutMethodAnalyticsTwo$sdk_release());
  }
}
