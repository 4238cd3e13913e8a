package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Uses the module instance it was built with, and each get() asks the module again.
 */
public final class SdkCompatModule_ProvideCalendarSelectNotifierFactory implements Factory<CalendarSelectNotifier> {
  private final SdkCompatModule module;

  public SdkCompatModule_ProvideCalendarSelectNotifierFactory(SdkCompatModule module) {
    this.module = module;
  }

  @Override
  public CalendarSelectNotifier get() {
    return provideCalendarSelectNotifier(module);
  }

  public static SdkCompatModule_ProvideCalendarSelectNotifierFactory create(SdkCompatModule module) {
    return new SdkCompatModule_ProvideCalendarSelectNotifierFactory(module);
  }

  public static CalendarSelectNotifier provideCalendarSelectNotifier(SdkCompatModule instance) {
    // A null notifier from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarSelectNotifier());
  }
}
