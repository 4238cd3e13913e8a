/*
 * Supplies TransferSummaryViewModel.TransferSummaryAnalytics from SdkDummyAnalyticsModule. get()
 * and the static provider share one path, which ends in a null check on the module's return value.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.transfers.summary.TransferSummaryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory implements Factory<TransferSummaryViewModel.TransferSummaryAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferSummaryViewModel.TransferSummaryAnalytics get() {
    // Delegating to the static method keeps the instance route and the static route identical,
    // null check included.
    return provideTransferSummaryAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory(module);
  }

  public static TransferSummaryViewModel.TransferSummaryAnalytics provideTransferSummaryAnalytics(
      SdkDummyAnalyticsModule instance) {
    // Calls the module once per invocation and throws NullPointerException when it yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferSummaryAnalytics());
  }
}
