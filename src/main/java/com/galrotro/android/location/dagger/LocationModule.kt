/*
 * Dagger module wiring the location layer. It provides a singleton fused location provider wrapper
 * built from the application context. Two named GeocodeMapper singletons (ANDROID and GOOGLE_PLAY)
 * are combined into the unqualified GeocodeMapper, so any plain GeocodeMapper request gets the
 * composite GeocodeMapperGalroTro. The two named CountryDeterminer bindings differ only in which
 * LocationController they receive. Both get the composite mapper.
 */
package com.galrotro.android.location.dagger

import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.countrydeterminer.BaseCountryDeterminerImpl
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.geocoder.GeocodeMapperAndroid
import com.galrotro.android.location.geocoder.GeocodeMapperGooglePlay
import com.galrotro.android.location.geocoder.GeocodeMapperGalroTro
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapperImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class LocationModule {

  @Singleton
  @Provides
  @JvmName("providerFusedLocationProviderApiWrapper\$galrotro_location_core_release")
  internal fun providerFusedLocationProviderApiWrapper(
    @Named("application_context") application: Context
  ): FusedLocationProviderApiWrapper {
    return FusedLocationProviderApiWrapperImpl(application)
  }

  /**
   * The qualifiers on the parameters select the two named mapper bindings below. An unqualified
   * GeocodeMapper parameter would resolve to this method itself and form a dependency cycle.
   */
  @Singleton
  @Provides
  @JvmName("provideGeocodeMapper\$galrotro_location_core_release")
  internal fun provideGeocodeMapper(
    @Named(GeocodeMapper.ANDROID) geocodeMapperAndroid: GeocodeMapper,
    @Named(GeocodeMapper.GOOGLE_PLAY) geocodeMapperGooglePlay: GeocodeMapper
  ): GeocodeMapper {
    // Both arguments have the type GeocodeMapper, so swapping their order still compiles but swaps
    // the roles the composite gives each mapper.
    return GeocodeMapperGalroTro(
      geocodeMapperAndroid,
      geocodeMapperGooglePlay
    )
  }

  /**
   * Needs the application context and a Logger. The Google Play mapper below needs only the
   * Logger.
   */
  @Singleton
  @Provides
  @Named(GeocodeMapper.ANDROID)
  @JvmName("provideGeocodeMapperAndroid\$galrotro_location_core_release")
  internal fun provideGeocodeMapperAndroid(
    @Named("application_context") application: Context,
    logger: Logger
  ): GeocodeMapper {
    return GeocodeMapperAndroid(
      application,
      logger
    )
  }

  @Singleton
  @Provides
  @Named(GeocodeMapper.GOOGLE_PLAY)
  @JvmName("provideGeocodeMapperGooglePlay\$galrotro_location_core_release")
  internal fun provideGeocodeMapperGooglePlay(logger: Logger): GeocodeMapper {
    return GeocodeMapperGooglePlay(logger)
  }

  /**
   * Receives the unqualified LocationController, which LocationControllerModule provides as
   * LocationControllerImpl with a GeocodeMapper.
   */
  @Singleton
  @Provides
  @Named("BaseCountryDeterminer")
  @JvmName("provideBaseCountryDeterminer\$galrotro_location_core_release")
  internal fun provideBaseCountryDeterminer(
    locationController: LocationController,
    authController: AuthController,
    geocodeMapper: GeocodeMapper
  ): CountryDeterminer {
    return BaseCountryDeterminerImpl(
      locationController,
      authController,
      geocodeMapper
    )
  }

  /**
   * Despite its name, this determiner still receives the composite GeocodeMapper. Only its
   * LocationController differs, being the "LocationControllerNoGeocoder" binding.
   */
  @Singleton
  @Provides
  @Named("BaseCountryDeterminerWithoutGeocoding")
  @JvmName("provideBaseCountryDeterminerWithoutGeocoding\$galrotro_location_core_release")
  internal fun provideBaseCountryDeterminerWithoutGeocoding(
    @Named("LocationControllerNoGeocoder") locationController: LocationController,
    authController: AuthController,
    geocodeMapper: GeocodeMapper
  ): CountryDeterminer {
    return BaseCountryDeterminerImpl(
      locationController,
      authController,
      geocodeMapper
    )
  }
}
