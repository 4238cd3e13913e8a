/*
 * Supplies TransferAcceptAnalytics from SdkDummyAnalyticsModule, which takes no inputs; get hands
 * the stored module to the static provide method, which can also be called directly.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory implements Factory<TransferAcceptAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferAcceptAnalytics get() {
    return provideTransferAcceptAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory(module);
  }

  public static TransferAcceptAnalytics provideTransferAcceptAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null, so no
    // null reaches whatever injects this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAcceptAnalytics$sdk_release());
  }
}
