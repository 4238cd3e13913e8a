/*
 * Supplies TransferInitiationViewModel.TransferInitiationAnalytics through
 * SdkDummyAnalyticsModule. get() passes the stored module to the static provider, which calls the
 * module and rejects null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory implements Factory<TransferInitiationViewModel.TransferInitiationAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferInitiationViewModel.TransferInitiationAnalytics get() {
    // Nothing is memoised: two get() calls mean two calls into the module.
    return provideTransferInitiationAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory(module);
  }

  public static TransferInitiationViewModel.TransferInitiationAnalytics provideTransferInitiationAnalytics(
      SdkDummyAnalyticsModule instance) {
    // checkNotNullFromProvides returns its argument when it is non-null and otherwise throws
    // NullPointerException, so a module that returns null fails at the point of injection.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferInitiationAnalytics());
  }
}
