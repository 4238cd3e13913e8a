/*
 * Gives an existing RallyOrderStatusView its analytics tracker. injectMembers gets a value from
 * the provider on each call and writes it straight into the view's package-visible actionTracker
 * field.
 */
package com.galrotro.android.dayofevent.rally;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the actionTracker field on a RallyOrderStatusView that already exists.
 */
public final class RallyOrderStatusView_MembersInjector implements MembersInjector<RallyOrderStatusView> {
  private final Provider<RallyOrderStatusView.RallyOrderStatusViewAnalytics> actionTrackerProvider;

  public RallyOrderStatusView_MembersInjector(
      Provider<RallyOrderStatusView.RallyOrderStatusViewAnalytics> actionTrackerProvider) {
    this.actionTrackerProvider = actionTrackerProvider;
  }

  public static MembersInjector<RallyOrderStatusView> create(
      Provider<RallyOrderStatusView.RallyOrderStatusViewAnalytics> actionTrackerProvider) {
    return new RallyOrderStatusView_MembersInjector(actionTrackerProvider);
  }

  @Override
  public void injectMembers(RallyOrderStatusView instance) {
    injectActionTracker(instance, actionTrackerProvider.get());
  }

  /**
   * Writes the given tracker into the field as is, null included. Being static, it can be used
   * without an injector instance.
   */
  public static void injectActionTracker(RallyOrderStatusView instance,
      RallyOrderStatusView.RallyOrderStatusViewAnalytics actionTracker) {
    instance.actionTracker = actionTracker;
  }
}
