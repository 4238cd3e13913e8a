package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the nested TransferManagerViewAnalytics type (the event tickets screen's transfer list) to the module's provider method. Each get()
 * delegates again, with no cached value held here.
 */
public final class SdkDummyAnalyticsModule_ProvideTransferManagerViewAnalyticsFactory implements Factory<TransferManagerView.TransferManagerViewAnalytics> {
  /**
   * Kept only to call its provider method; no value is cached, so each get() asks the module
   * again.
   */
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferManagerViewAnalyticsFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferManagerView.TransferManagerViewAnalytics get() {
    return provideTransferManagerViewAnalytics(module);
  }

  /**
   * A null module is accepted here and fails only when get() first calls into it.
   */
  public static SdkDummyAnalyticsModule_ProvideTransferManagerViewAnalyticsFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferManagerViewAnalyticsFactory(module);
  }

  /**
   * Static so a component can call the provider method without building a factory instance.
   */
  public static TransferManagerView.TransferManagerViewAnalytics provideTransferManagerViewAnalytics(
      SdkDummyAnalyticsModule instance) {
    // A null returned by the module throws here instead of being injected into a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferManagerViewAnalytics());
  }
}
