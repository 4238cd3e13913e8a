/*
 * Sets the analytics field of MembershipCardBottomSheetFragment. injectMembers calls get() on the
 * provider once per call and passes the value to injectAnalytics, which can also be called
 * directly with any instance.
 */
package com.galrotro.android.dayofevent.membershipcards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipCardBottomSheetFragment_MembersInjector implements MembersInjector<MembershipCardBottomSheetFragment> {
  private final Provider<MembershipCardAnalytics> analyticsProvider;

  public MembershipCardBottomSheetFragment_MembersInjector(
      Provider<MembershipCardAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MembershipCardBottomSheetFragment> create(
      Provider<MembershipCardAnalytics> analyticsProvider) {
    return new MembershipCardBottomSheetFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MembershipCardBottomSheetFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The field is written directly, so it must be visible within this package.
   */
  public static void injectAnalytics(MembershipCardBottomSheetFragment instance,
      MembershipCardAnalytics analytics) {
    instance.analytics = analytics;
  }
}
