/*
 * Supplies a CountryDeterminer by passing a location controller, an auth controller and a geocode
 * mapper to the base country determiner provider of LocationModule. The three providers are stored
 * at construction. They are resolved afresh on each get(), in the order declared, before the
 * module is called through the static helper. A null result from the module becomes a
 * NullPointerException rather than being returned.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.location.geocoder.GeocodeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory implements Factory<CountryDeterminer> {
  private final LocationModule module;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<GeocodeMapper> geocodeMapperProvider;

  public LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory(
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
    // Each call uses whatever the three providers return at that moment; this class keeps none of
    // the values between calls.
    return provideBaseCountryDeterminer$galrotro_location_core_release(module, locationControllerProvider.get(), authControllerProvider.get(), geocodeMapperProvider.get());
  }

  public static LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory create(
      LocationModule module, Provider<LocationController> locationControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<GeocodeMapper> geocodeMapperProvider) {
    return new LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory(module, locationControllerProvider, authControllerProvider, geocodeMapperProvider);
  }

  /**
   * Usable without a factory instance when the caller already has all three dependencies. It
   * forwards them to the module unchanged.
   */
  public static CountryDeterminer provideBaseCountryDeterminer$galrotro_location_core_release(
      LocationModule instance, LocationController locationController, AuthController authController,
      GeocodeMapper geocodeMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseCountryDeterminer$galrotro_location_core_release(locationController, authController, geocodeMapper));
  }
}
