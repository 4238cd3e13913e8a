/*
 * Supplies a TransferAcceptDeclineAnalytics object by delegating to a held
 * SdkDummyAnalyticsModule. get() goes through the static provider method, which callers that have
 * a module but no factory can also use.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory implements Factory<TransferAcceptDeclineAnalytics> {
  /**
   * The module is fixed at construction and asked again on every get(), since this class caches
   * nothing.
   */
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferAcceptDeclineAnalytics get() {
    return provideTransferAcceptDeclineAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory(module);
  }

  public static TransferAcceptDeclineAnalytics provideTransferAcceptDeclineAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance) {
    // A null from the module becomes a NullPointerException here rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAcceptDeclineAnalytics$sdk_release());
  }
}
