/*
 * Supplies TicketsCarouselAnalytics from SdkDummyAnalyticsModule with no further dependencies; the
 * factory keeps just the module passed to create or the constructor and forwards get to the static
 * provide method.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory implements Factory<TicketsCarouselAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TicketsCarouselAnalytics get() {
    return provideTicketsCarouselAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory(module);
  }

  public static TicketsCarouselAnalytics provideTicketsCarouselAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance) {
    // If the module returns null, a NullPointerException is thrown here so the failure shows at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketsCarouselAnalytics$sdk_release());
  }
}
