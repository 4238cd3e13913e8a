/*
 * Dagger factory that supplies DayOfEventFeatureSwitch from an SdkFeatureSwitchModule held since
 * construction. get() delegates to the static method, which calls the module's internal provider
 * under its $sdk_release JVM name, the name Java code uses for that Kotlin internal function. A
 * null result throws in Preconditions.checkNotNullFromProvides. Nothing is cached, so each get()
 * yields a new DayOfEventFeatureSwitchImpl.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory implements Factory<DayOfEventFeatureSwitch> {
  private final SdkFeatureSwitchModule module;

  public SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory(SdkFeatureSwitchModule module) {
    this.module = module;
  }

  @Override
  public DayOfEventFeatureSwitch get() {
    return provideDayOfEventFeatureSwitch$sdk_release(module);
  }

  public static SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory create(SdkFeatureSwitchModule module) {
    return new SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory(module);
  }

  public static DayOfEventFeatureSwitch provideDayOfEventFeatureSwitch$sdk_release(SdkFeatureSwitchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDayOfEventFeatureSwitch$sdk_release());
  }
}
