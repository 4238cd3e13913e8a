/*
 * Supplies OrderStatusAnalytics from SdkDummyAnalyticsModule, with no inputs beyond the module
 * itself; get forwards to the static provide method that performs the null check.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory implements Factory<OrderStatusAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public OrderStatusAnalytics get() {
    // Delegating to the static method keeps one code path for direct calls and provider calls
    // alike.
    return provideOrderStatusAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory(module);
  }

  public static OrderStatusAnalytics provideOrderStatusAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance) {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderStatusAnalytics$sdk_release());
  }
}
