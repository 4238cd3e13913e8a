/*
 * Lets Dagger obtain a ScheduleBrightnessHelper that the companion object of
 * DayOfEventNavigatorHostModule builds from an RxSchedulerFactory2.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory implements Factory<ScheduleBrightnessHelper> {
  // Read on every get, so each helper is built with whatever scheduler factory that provider
  // returns at the time.
  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  public DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory(
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  @Override
  public ScheduleBrightnessHelper get() {
    // No caching here: each call asks the companion for a helper again.
    return provideScheduleBrightnessHelper(schedulerFactoryProvider.get());
  }

  public static DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory create(
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    // Each create wraps the given provider in a new factory.
    return new DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory(schedulerFactoryProvider);
  }

  public static ScheduleBrightnessHelper provideScheduleBrightnessHelper(
      RxSchedulerFactory2 schedulerFactory) {
    // A null helper from the companion throws a NullPointerException at injection.
    return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideScheduleBrightnessHelper(schedulerFactory));
  }
}
