/*
 * Supplies a LocationController to the Dagger graph by calling the geocoding-capable provide
 * method of LocationControllerModule. The constructor and create() only store the module and five
 * providers. Each get() resolves every provider and hands the results, in a fixed order, to the
 * static helper. The helper calls the module and rejects a null result. This class keeps no
 * instance, so each get() goes through the module again unless an outer scope holds the
 * controller.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.location.controller.PreferencesLocation;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory implements Factory<LocationController> {
  private final LocationControllerModule module;

  private final Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<PreferencesLocation> preferencesProvider;

  private final Provider<GeocodeMapper> geocodeMapperProvider;

  private final Provider<PermissionChecker> checkerProvider;

  public LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory(
      LocationControllerModule module,
      Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<PreferencesLocation> preferencesProvider,
      Provider<GeocodeMapper> geocodeMapperProvider,
      Provider<PermissionChecker> checkerProvider) {
    this.module = module;
    this.fusedLocationProviderApiWrapperProvider = fusedLocationProviderApiWrapperProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.geocodeMapperProvider = geocodeMapperProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public LocationController get() {
    // Java evaluates arguments left to right, so the providers are asked for the location wrapper,
    // scheduler factory, preferences, geocode mapper and permission checker in that order. An
    // exception from any provider stops the call before the module method runs.
    return provideLocationController$galrotro_location_core_release(module, fusedLocationProviderApiWrapperProvider.get(), rxSchedulerFactoryProvider.get(), preferencesProvider.get(), geocodeMapperProvider.get(), checkerProvider.get());
  }

  /**
   * Same as calling the constructor: it only stores its arguments, and no provider is resolved
   * until get().
   */
  public static LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory create(
      LocationControllerModule module,
      Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<PreferencesLocation> preferencesProvider,
      Provider<GeocodeMapper> geocodeMapperProvider,
      Provider<PermissionChecker> checkerProvider) {
    return new LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory(module, fusedLocationProviderApiWrapperProvider, rxSchedulerFactoryProvider, preferencesProvider, geocodeMapperProvider, checkerProvider);
  }

  public static LocationController provideLocationController$galrotro_location_core_release(
      LocationControllerModule instance, FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper, RxSchedulerFactory2 rxSchedulerFactory, PreferencesLocation preferences, GeocodeMapper geocodeMapper, PermissionChecker checker) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller of get() never receives a null controller.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationController$galrotro_location_core_release(fusedLocationProviderApiWrapper, rxSchedulerFactory, preferences, geocodeMapper, checker));
  }
}
