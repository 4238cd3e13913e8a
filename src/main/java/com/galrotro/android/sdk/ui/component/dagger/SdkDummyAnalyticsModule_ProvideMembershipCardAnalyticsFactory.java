/*
 * Supplies MembershipCardAnalytics from SdkDummyAnalyticsModule with no further inputs; the static
 * provide method holds the null check and get simply passes the stored module to it.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.membershipcards.MembershipCardAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory implements Factory<MembershipCardAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public MembershipCardAnalytics get() {
    // Each call goes back to the module, so this factory keeps no instance of its own.
    return provideMembershipCardAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory(module);
  }

  public static MembershipCardAnalytics provideMembershipCardAnalytics(
      SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipCardAnalytics());
  }
}
