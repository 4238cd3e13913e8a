/*
 * Supplies a LocationController built without a geocode mapper by calling the geocoder-free
 * provide method of LocationControllerModule. The constructor stores the module and four
 * providers. get() resolves the location provider wrapper, scheduler factory, preferences and
 * permission checker, then passes them through the static helper, which calls the module and
 * rejects a null. No GeocodeMapper appears anywhere in this path, so building a controller here
 * never asks the graph for a mapper.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.location.controller.PreferencesLocation;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationControllerModule_ProvideLocationControllerWithoutGeocoder$galrotro_location_core_releaseFactory implements Factory<LocationController> {
  private final LocationControllerModule module;

  private final Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<PreferencesLocation> preferencesProvider;

  private final Provider<PermissionChecker> checkerProvider;

  public LocationControllerModule_ProvideLocationControllerWithoutGeocoder$galrotro_location_core_releaseFactory(
      LocationControllerModule module,
      Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<PreferencesLocation> preferencesProvider,
      Provider<PermissionChecker> checkerProvider) {
    this.module = module;
    this.fusedLocationProviderApiWrapperProvider = fusedLocationProviderApiWrapperProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public LocationController get() {
    // The providers are read left to right, once per get() call. A provider that throws prevents
    // the module method from running.
    return provideLocationControllerWithoutGeocoder$galrotro_location_core_release(module, fusedLocationProviderApiWrapperProvider.get(), rxSchedulerFactoryProvider.get(), preferencesProvider.get(), checkerProvider.get());
  }

  /**
   * Only stores its arguments; no provider is resolved until get().
   */
  public static LocationControllerModule_ProvideLocationControllerWithoutGeocoder$galrotro_location_core_releaseFactory create(
      LocationControllerModule module,
      Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<PreferencesLocation> preferencesProvider,
      Provider<PermissionChecker> checkerProvider) {
    return new LocationControllerModule_ProvideLocationControllerWithoutGeocoder$galrotro_location_core_releaseFactory(module, fusedLocationProviderApiWrapperProvider, rxSchedulerFactoryProvider, preferencesProvider, checkerProvider);
  }

  /**
   * The static form lets code that already holds the four dependencies build a controller without
   * creating a factory.
   */
  public static LocationController provideLocationControllerWithoutGeocoder$galrotro_location_core_release(
      LocationControllerModule instance,
      FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper, RxSchedulerFactory2 rxSchedulerFactory, PreferencesLocation preferences, PermissionChecker checker) {
    // A null from the module method is not returned: checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationControllerWithoutGeocoder$galrotro_location_core_release(fusedLocationProviderApiWrapper, rxSchedulerFactory, preferences, checker));
  }
}
