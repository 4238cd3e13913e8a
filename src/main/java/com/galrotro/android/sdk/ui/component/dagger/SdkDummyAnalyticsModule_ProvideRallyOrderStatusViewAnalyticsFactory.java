/*
 * Supplies the nested RallyOrderStatusView.RallyOrderStatusViewAnalytics type from
 * SdkDummyAnalyticsModule with no other inputs; the binding key is that nested type, so injection
 * sites must ask for it by that qualified name.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.rally.RallyOrderStatusView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideRallyOrderStatusViewAnalyticsFactory implements Factory<RallyOrderStatusView.RallyOrderStatusViewAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideRallyOrderStatusViewAnalyticsFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public RallyOrderStatusView.RallyOrderStatusViewAnalytics get() {
    return provideRallyOrderStatusViewAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideRallyOrderStatusViewAnalyticsFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideRallyOrderStatusViewAnalyticsFactory(module);
  }

  public static RallyOrderStatusView.RallyOrderStatusViewAnalytics provideRallyOrderStatusViewAnalytics(
      SdkDummyAnalyticsModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at request
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideRallyOrderStatusViewAnalytics());
  }
}
