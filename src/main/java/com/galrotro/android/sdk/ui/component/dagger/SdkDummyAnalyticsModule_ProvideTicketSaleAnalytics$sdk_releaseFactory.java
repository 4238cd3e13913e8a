/*
 * Supplies TicketSaleAnalytics from SdkDummyAnalyticsModule, which needs nothing but the module;
 * get and the static provide method share one path ending in a null check.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory implements Factory<TicketSaleAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TicketSaleAnalytics get() {
    // Every request reaches the module again; the factory itself keeps no TicketSaleAnalytics.
    return provideTicketSaleAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory(module);
  }

  public static TicketSaleAnalytics provideTicketSaleAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketSaleAnalytics$sdk_release());
  }
}
