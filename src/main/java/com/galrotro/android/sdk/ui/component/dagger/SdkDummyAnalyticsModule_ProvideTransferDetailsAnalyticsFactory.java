/*
 * Supplies the nested TransferDetailsViewModel.TransferDetailsAnalytics type by calling
 * SdkDummyAnalyticsModule, with a null check on the value returned.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.transfers.details.TransferDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory implements Factory<TransferDetailsViewModel.TransferDetailsAnalytics> {
  /**
   * Held for the factory's lifetime; create and the constructor both store it unchanged.
   */
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferDetailsViewModel.TransferDetailsAnalytics get() {
    return provideTransferDetailsAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory(module);
  }

  public static TransferDetailsViewModel.TransferDetailsAnalytics provideTransferDetailsAnalytics(
      SdkDummyAnalyticsModule instance) {
    // The static form lets code that already holds a module get a checked value without building a
    // factory; a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferDetailsAnalytics());
  }
}
