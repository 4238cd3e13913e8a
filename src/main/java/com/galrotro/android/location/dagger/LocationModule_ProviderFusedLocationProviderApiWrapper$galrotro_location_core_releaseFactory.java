/*
 * Supplies the FusedLocationProviderApiWrapper that both location controller factories in this
 * package take as input, by passing an application Context to LocationModule. The context provider
 * is resolved on each get(). The static helper throws a NullPointerException if the module returns
 * null.
 */
package com.galrotro.android.location.dagger;

import android.content.Context;

import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory implements Factory<FusedLocationProviderApiWrapper> {
  private final LocationModule module;

  private final Provider<Context> applicationProvider;

  public LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory(
      LocationModule module, Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationProviderApiWrapper get() {
    // This factory keeps no instance, so the wrapper is built again on each call unless an outer
    // scope holds it.
    return providerFusedLocationProviderApiWrapper$galrotro_location_core_release(module, applicationProvider.get());
  }

  public static LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory create(
      LocationModule module, Provider<Context> applicationProvider) {
    return new LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory(module, applicationProvider);
  }

  /**
   * Forwards the context to the module method unchanged.
   */
  public static FusedLocationProviderApiWrapper providerFusedLocationProviderApiWrapper$galrotro_location_core_release(
      LocationModule instance, Context application) {
    return Preconditions.checkNotNullFromProvides(instance.providerFusedLocationProviderApiWrapper$galrotro_location_core_release(application));
  }
}
