/*
 * The instance get() and the static provideDummyListOnGalroTroAnalytics share one path, so both
 * fail the same way when the module returns null.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that asks SdkDummyAnalyticsModule for its ListOnGalroTroAnalytics; it has no
 * dependencies beyond the module instance.
 */
public final class SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory implements Factory<ListOnGalroTroAnalytics> {
  /**
   * Fixed at construction, and each get() goes back to this same module rather than keeping an
   * earlier result.
   */
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public ListOnGalroTroAnalytics get() {
    return provideDummyListOnGalroTroAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory(module);
  }

  public static ListOnGalroTroAnalytics provideDummyListOnGalroTroAnalytics(
      SdkDummyAnalyticsModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideDummyListOnGalroTroAnalytics());
  }
}
