/*
 * Supplies a CountryDeterminer through the variant of LocationModule named for working without
 * geocoding. Its wiring matches the base country determiner factory: it stores the module and
 * three providers, and get() resolves the location controller, auth controller and geocode mapper.
 * The static helper forwards these to the module and rejects a null. How this variant uses the
 * geocode mapper is decided inside LocationModule, not here.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.location.geocoder.GeocodeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideBaseCountryDeterminerWithoutGeocoding$galrotro_location_core_releaseFactory implements Factory<CountryDeterminer> {
  private final LocationModule module;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<GeocodeMapper> geocodeMapperProvider;

  public LocationModule_ProvideBaseCountryDeterminerWithoutGeocoding$galrotro_location_core_releaseFactory(
      LocationModule module, Provider<LocationController> locationControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<GeocodeMapper> geocodeMapperProvider) {
    this.module = module;
    this.locationControllerProvider = locationControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.geocodeMapperProvider = geocodeMapperProvider;
  }

  @Override
  public CountryDeterminer get() {
    // A GeocodeMapper is still requested from its provider on every call, so the graph must be
    // able to supply one even for this variant.
    return provideBaseCountryDeterminerWithoutGeocoding$galrotro_location_core_release(module, locationControllerProvider.get(), authControllerProvider.get(), geocodeMapperProvider.get());
  }

  /**
   * Stores the providers only; none is resolved until get().
   */
  public static LocationModule_ProvideBaseCountryDeterminerWithoutGeocoding$galrotro_location_core_releaseFactory create(
      LocationModule module, Provider<LocationController> locationControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<GeocodeMapper> geocodeMapperProvider) {
    return new LocationModule_ProvideBaseCountryDeterminerWithoutGeocoding$galrotro_location_core_releaseFactory(module, locationControllerProvider, authControllerProvider, geocodeMapperProvider);
  }

  /**
   * Forwards its arguments unchanged. checkNotNullFromProvides throws a NullPointerException if
   * the module returns null.
   */
  public static CountryDeterminer provideBaseCountryDeterminerWithoutGeocoding$galrotro_location_core_release(
      LocationModule instance, LocationController locationController, AuthController authController,
      GeocodeMapper geocodeMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseCountryDeterminerWithoutGeocoding$galrotro_location_core_release(locationController, authController, geocodeMapper));
  }
}
