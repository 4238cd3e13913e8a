/*
 * Supplies the GeocodeMapper that the rest of the graph sees, produced by LocationModule from two
 * candidates: the Android mapper and the Google Play mapper. get() resolves both candidates and
 * passes them to the static helper, which hands them to the module and rejects a null result.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.location.geocoder.GeocodeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory implements Factory<GeocodeMapper> {
  private final LocationModule module;

  private final Provider<GeocodeMapper> geocodeMapperAndroidProvider;

  private final Provider<GeocodeMapper> geocodeMapperGooglePlayProvider;

  public LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory(
      LocationModule module, Provider<GeocodeMapper> geocodeMapperAndroidProvider,
      Provider<GeocodeMapper> geocodeMapperGooglePlayProvider) {
    this.module = module;
    this.geocodeMapperAndroidProvider = geocodeMapperAndroidProvider;
    this.geocodeMapperGooglePlayProvider = geocodeMapperGooglePlayProvider;
  }

  @Override
  public GeocodeMapper get() {
    // Both candidates are requested on every call, Android first, whichever one the module
    // returns, so both must be buildable.
    return provideGeocodeMapper$galrotro_location_core_release(module, geocodeMapperAndroidProvider.get(), geocodeMapperGooglePlayProvider.get());
  }

  public static LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory create(
      LocationModule module, Provider<GeocodeMapper> geocodeMapperAndroidProvider,
      Provider<GeocodeMapper> geocodeMapperGooglePlayProvider) {
    return new LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory(module, geocodeMapperAndroidProvider, geocodeMapperGooglePlayProvider);
  }

  /**
   * Argument order carries the meaning here, because both parameters share the GeocodeMapper type.
   * The Android mapper goes first and the Google Play mapper second, and the compiler would not
   * catch the two being swapped.
   */
  public static GeocodeMapper provideGeocodeMapper$galrotro_location_core_release(
      LocationModule instance, GeocodeMapper geocodeMapperAndroid,
      GeocodeMapper geocodeMapperGooglePlay) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeocodeMapper$galrotro_location_core_release(geocodeMapperAndroid, geocodeMapperGooglePlay));
  }
}
