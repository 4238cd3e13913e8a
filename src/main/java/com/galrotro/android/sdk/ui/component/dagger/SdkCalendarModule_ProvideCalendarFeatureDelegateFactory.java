package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here; any sharing comes from the module or the component scope.
 */
public final class SdkCalendarModule_ProvideCalendarFeatureDelegateFactory implements Factory<CalendarFeatureDelegate> {
  private final SdkCalendarModule module;

  public SdkCalendarModule_ProvideCalendarFeatureDelegateFactory(SdkCalendarModule module) {
    this.module = module;
  }

  @Override
  public CalendarFeatureDelegate get() {
    return provideCalendarFeatureDelegate(module);
  }

  public static SdkCalendarModule_ProvideCalendarFeatureDelegateFactory create(SdkCalendarModule module) {
    return new SdkCalendarModule_ProvideCalendarFeatureDelegateFactory(module);
  }

  public static CalendarFeatureDelegate provideCalendarFeatureDelegate(SdkCalendarModule instance) {
    // Null from provideCalendarFeatureDelegate throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarFeatureDelegate());
  }
}
