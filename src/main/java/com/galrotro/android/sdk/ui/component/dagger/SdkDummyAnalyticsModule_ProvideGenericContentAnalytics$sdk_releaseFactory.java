/*
 * Supplies GenericContentAnalytics from SdkDummyAnalyticsModule, feeding it the
 * EventTicketsAnalytics value taken from a provider. Unlike the parameterless analytics factories
 * beside it, this one depends on another binding, so the EventTicketsAnalytics provider must be
 * able to produce a value whenever this one is asked.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory implements Factory<GenericContentAnalytics> {
  private final SdkDummyAnalyticsModule module;

  private final Provider<EventTicketsAnalytics> eventTicketsAnalyticsProvider;

  public SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory(
      SdkDummyAnalyticsModule module,
      Provider<EventTicketsAnalytics> eventTicketsAnalyticsProvider) {
    this.module = module;
    this.eventTicketsAnalyticsProvider = eventTicketsAnalyticsProvider;
  }

  @Override
  public GenericContentAnalytics get() {
    // The EventTicketsAnalytics provider is resolved on every call, before the module method runs,
    // and its result is passed straight through.
    return provideGenericContentAnalytics$sdk_release(module, eventTicketsAnalyticsProvider.get());
  }

  public static SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory create(
      SdkDummyAnalyticsModule module,
      Provider<EventTicketsAnalytics> eventTicketsAnalyticsProvider) {
    return new SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory(module, eventTicketsAnalyticsProvider);
  }

  public static GenericContentAnalytics provideGenericContentAnalytics$sdk_release(
      SdkDummyAnalyticsModule instance, EventTicketsAnalytics eventTicketsAnalytics) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericContentAnalytics$sdk_release(eventTicketsAnalytics));
  }
}
