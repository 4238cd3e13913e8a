package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.calendar.CalendarRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Uses the module instance it was built with, and nothing is cached in this factory.
 */
public final class SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory implements Factory<CalendarRouter> {
  private final SdkCompatModule module;

  public SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory(SdkCompatModule module) {
    this.module = module;
  }

  @Override
  public CalendarRouter get() {
    return provideCalendarRouter$sdk_release(module);
  }

  public static SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory create(SdkCompatModule module) {
    return new SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory(module);
  }

  public static CalendarRouter provideCalendarRouter$sdk_release(SdkCompatModule instance) {
    // A null router from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarRouter$sdk_release());
  }
}
