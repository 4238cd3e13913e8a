/*
 * Binds TransferCancelAnalytics to the result of SdkDummyAnalyticsModule's
 * provideTransferDeclineAnalytics$sdk_release, so a request for TransferCancelAnalytics gets that
 * method's object.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory implements Factory<TransferCancelAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferCancelAnalytics get() {
    // Each call reaches the module afresh; whether the same object comes back is decided by the
    // module method, not here.
    return provideTransferDeclineAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory(module);
  }

  public static TransferCancelAnalytics provideTransferDeclineAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance) {
    // Throws NullPointerException when the module returns null, so the failure shows up at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferDeclineAnalytics$sdk_release());
  }
}
