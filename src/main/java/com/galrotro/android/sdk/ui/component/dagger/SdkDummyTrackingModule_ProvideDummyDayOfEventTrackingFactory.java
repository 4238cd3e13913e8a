/*
 * Dagger factory that supplies DayOfEventTracking from an SdkDummyTrackingModule held since
 * construction. Both get() and the static provideDummyDayOfEventTracking call the module's
 * provider and pass the result through Preconditions.checkNotNullFromProvides, which throws on
 * null. Nothing is cached here, so each get() returns a new DummyDayOfEventTracking made by the
 * module.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory implements Factory<DayOfEventTracking> {
  private final SdkDummyTrackingModule module;

  public SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory(SdkDummyTrackingModule module) {
    this.module = module;
  }

  @Override
  public DayOfEventTracking get() {
    return provideDummyDayOfEventTracking(module);
  }

  public static SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory create(SdkDummyTrackingModule module) {
    return new SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory(module);
  }

  public static DayOfEventTracking provideDummyDayOfEventTracking(SdkDummyTrackingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDummyDayOfEventTracking());
  }
}
