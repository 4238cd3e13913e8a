/*
 * Supplies a WeatherAttribution by delegating to the SdkWidgetModule given at construction. Both
 * get and the static provide method end in a non-null check, so a null from the module throws
 * NullPointerException instead of being handed on.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory implements Factory<WeatherAttribution> {
  private final SdkWidgetModule module;

  public SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory(SdkWidgetModule module) {
    this.module = module;
  }

  @Override
  public WeatherAttribution get() {
    // Asks the module again on each call and caches nothing, so every get returns whatever the
    // module produces at that moment.
    return provideWeatherAttribution$sdk_release(module);
  }

  public static SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory create(SdkWidgetModule module) {
    return new SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory(module);
  }

  public static WeatherAttribution provideWeatherAttribution$sdk_release(SdkWidgetModule module) {
    return Preconditions.checkNotNull(module.provideWeatherAttribution$sdk_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
