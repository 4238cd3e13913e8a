/*
 * Supplies TransferAnalytics from SdkDummyAnalyticsModule, calling the module's method on each
 * request and refusing a null result.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.transfer.TransferAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferAnalytics$sdk_releaseFactory implements Factory<TransferAnalytics> {
  /**
   * This is the only dependency; with no Provider inputs, the result depends only on what this
   * module returns.
   */
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferAnalytics get() {
    return provideTransferAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferAnalytics$sdk_releaseFactory(module);
  }

  public static TransferAnalytics provideTransferAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance) {
    // Dagger's checkNotNullFromProvides passes a non-null value straight through and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAnalytics$sdk_release());
  }
}
