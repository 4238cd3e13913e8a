/*
 * Supplies EventTicketsAnalytics from SdkDummyAnalyticsModule with no further inputs; get forwards
 * to the static provide method, which can also be called directly with a module instance.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory implements Factory<EventTicketsAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public EventTicketsAnalytics get() {
    return provideEventTicketAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory(module);
  }

  public static EventTicketsAnalytics provideEventTicketAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing value fails at the request rather than later when the analytics object is used.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketAnalytics$sdk_release());
  }
}
