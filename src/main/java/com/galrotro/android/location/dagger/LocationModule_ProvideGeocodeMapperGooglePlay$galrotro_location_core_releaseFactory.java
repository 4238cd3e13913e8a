/*
 * Builds the Google Play GeocodeMapper candidate by passing a Logger to LocationModule; unlike the
 * Android candidate, it needs no Context. The logger provider is resolved on each get(). The
 * static helper rejects a null result from the module with a NullPointerException.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.geocoder.GeocodeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory implements Factory<GeocodeMapper> {
  private final LocationModule module;

  private final Provider<Logger> loggerProvider;

  public LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory(
      LocationModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GeocodeMapper get() {
    // Each call resolves the logger again and asks the module for a new result; this class caches
    // nothing.
    return provideGeocodeMapperGooglePlay$galrotro_location_core_release(module, loggerProvider.get());
  }

  public static LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory create(
      LocationModule module, Provider<Logger> loggerProvider) {
    return new LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory(module, loggerProvider);
  }

  public static GeocodeMapper provideGeocodeMapperGooglePlay$galrotro_location_core_release(
      LocationModule instance, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeocodeMapperGooglePlay$galrotro_location_core_release(logger));
  }
}
