/*
 * Supplies MyTicketsPromptControllerAnalytics from SdkDummyAnalyticsModule with no other
 * dependencies. The factory holds only the module reference given at construction, and both get
 * and the static provide method end in the same null check.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory implements Factory<MyTicketsPromptControllerAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public MyTicketsPromptControllerAnalytics get() {
    // No caching happens here: every get asks the module again, so reuse of one instance depends
    // on the module or the component.
    return provideMyTicketsPromptControllerAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory(module);
  }

  public static MyTicketsPromptControllerAnalytics provideMyTicketsPromptControllerAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsPromptControllerAnalytics$sdk_release());
  }
}
