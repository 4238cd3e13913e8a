/*
 * Dagger module providing two singleton LocationController bindings built from the same location
 * provider wrapper, scheduler factory, preferences and permission checker. The unqualified binding
 * also receives a GeocodeMapper. The binding qualified "LocationControllerNoGeocoder" is built
 * without one. Injection sites pick a binding by adding or leaving out that qualifier.
 */
package com.galrotro.android.location.dagger

import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.controller.LocationControllerImpl
import com.galrotro.android.location.controller.NoGeocoderLocationControllerImpl
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class LocationControllerModule {

  /**
   * JvmName sets the JVM method name to the module-suffixed form Kotlin gives internal members, so
   * generated Dagger code can call it by that name.
   */
  @Singleton
  @Provides
  @JvmName("provideLocationController\$galrotro_location_core_release")
  internal fun provideLocationController(
    fusedLocationProviderApiWrapper: FusedLocationProviderApiWrapper,
    rxSchedulerFactory: RxSchedulerFactory2,
    preferences: PreferencesLocation,
    geocodeMapper: GeocodeMapper,
    checker: PermissionChecker
  ): LocationController {
    return LocationControllerImpl(
      fusedLocationProviderApiWrapper,
      rxSchedulerFactory,
      preferences,
      geocodeMapper,
      checker
    )
  }

  /**
   * The Named qualifier keeps this binding apart from the unqualified LocationController above.
   * Because both are singletons, each qualifier yields its own separate instance.
   */
  @Singleton
  @Provides
  @Named("LocationControllerNoGeocoder")
  @JvmName("provideLocationControllerWithoutGeocoder\$galrotro_location_core_release")
  internal fun provideLocationControllerWithoutGeocoder(
    fusedLocationProviderApiWrapper: FusedLocationProviderApiWrapper,
    rxSchedulerFactory: RxSchedulerFactory2,
    preferences: PreferencesLocation,
    checker: PermissionChecker
  ): LocationController {
    // Takes the same dependencies as LocationControllerImpl except the GeocodeMapper.
    return NoGeocoderLocationControllerImpl(
      fusedLocationProviderApiWrapper,
      rxSchedulerFactory,
      preferences,
      checker
    )
  }
}
