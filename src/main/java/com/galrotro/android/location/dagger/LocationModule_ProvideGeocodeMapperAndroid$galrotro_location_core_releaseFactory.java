/*
 * Builds the Android-backed GeocodeMapper candidate by handing an application Context and a Logger
 * to LocationModule. Both providers are resolved on each get(), the context first. The static
 * helper turns a null result from the module into a NullPointerException.
 */
package com.galrotro.android.location.dagger;

import android.content.Context;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.geocoder.GeocodeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory implements Factory<GeocodeMapper> {
  private final LocationModule module;

  private final Provider<Context> applicationProvider;

  private final Provider<Logger> loggerProvider;

  public LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory(
      LocationModule module, Provider<Context> applicationProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GeocodeMapper get() {
    // No mapper is kept here; each call asks the module for one again.
    return provideGeocodeMapperAndroid$galrotro_location_core_release(module, applicationProvider.get(), loggerProvider.get());
  }

  public static LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory create(
      LocationModule module, Provider<Context> applicationProvider,
      Provider<Logger> loggerProvider) {
    return new LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory(module, applicationProvider, loggerProvider);
  }

  /**
   * Static variant for callers that already hold the Context and Logger; it applies the same null
   * check as get().
   */
  public static GeocodeMapper provideGeocodeMapperAndroid$galrotro_location_core_release(
      LocationModule instance, Context application, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeocodeMapperAndroid$galrotro_location_core_release(application, logger));
  }
}
