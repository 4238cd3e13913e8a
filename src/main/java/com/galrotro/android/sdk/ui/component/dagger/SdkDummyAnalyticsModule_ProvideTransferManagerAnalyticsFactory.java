/*
 * Supplies TransferManagerViewModel.TransferManagerAnalytics by asking SdkDummyAnalyticsModule for
 * it on every get() and checking that the result is not null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.transfers.manager.TransferManagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory implements Factory<TransferManagerViewModel.TransferManagerAnalytics> {
  /**
   * Final and set once, so a factory always serves the same module object.
   */
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferManagerViewModel.TransferManagerAnalytics get() {
    return provideTransferManagerAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory(module);
  }

  public static TransferManagerViewModel.TransferManagerAnalytics provideTransferManagerAnalytics(
      SdkDummyAnalyticsModule instance) {
    // A null from the module throws NullPointerException instead of being handed to whoever
    // requested the analytics.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferManagerAnalytics());
  }
}
