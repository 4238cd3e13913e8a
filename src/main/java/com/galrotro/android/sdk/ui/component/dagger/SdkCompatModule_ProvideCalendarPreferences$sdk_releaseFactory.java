package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here. Whether every screen sees the same calendar choices depends on the
 * module or the component scope.
 */
public final class SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory implements Factory<CalendarPreferences> {
  private final SdkCompatModule module;

  public SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory(SdkCompatModule module) {
    this.module = module;
  }

  @Override
  public CalendarPreferences get() {
    return provideCalendarPreferences$sdk_release(module);
  }

  public static SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory create(SdkCompatModule module) {
    return new SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory(module);
  }

  public static CalendarPreferences provideCalendarPreferences$sdk_release(SdkCompatModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarPreferences$sdk_release());
  }
}
