/*
 * Supplies MyTicketsAnalytics from SdkDummyAnalyticsModule, which takes no further inputs; create
 * wraps a module instance and get routes through the static provide method.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory implements Factory<MyTicketsAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public MyTicketsAnalytics get() {
    return provideMyTicketsAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory(module);
  }

  public static MyTicketsAnalytics provideMyTicketsAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance) {
    // If the module hands back null, checkNotNullFromProvides throws a NullPointerException here
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsAnalytics$sdk_release());
  }
}
