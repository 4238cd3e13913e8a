/*
 * Supplies a VenueNextAvailabilityResponseMapper to a Dagger graph by delegating to the
 * SdkDummyVenueCommerceApplicationModule held since construction. get() routes through the static
 * provider, so each call asks the module again; whether the same mapper comes back depends
 * entirely on the module.
 */
package com.galrotro.venue.commerce.android.di.application;

import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyVenueCommerceApplicationModule_ProvidesVenueNextAvailabilityResponseMapperFactory implements Factory<VenueNextAvailabilityResponseMapper> {
  private final SdkDummyVenueCommerceApplicationModule module;

  public SdkDummyVenueCommerceApplicationModule_ProvidesVenueNextAvailabilityResponseMapperFactory(
      SdkDummyVenueCommerceApplicationModule module) {
    this.module = module;
  }

  @Override
  public VenueNextAvailabilityResponseMapper get() {
    return providesVenueNextAvailabilityResponseMapper(module);
  }

  public static SdkDummyVenueCommerceApplicationModule_ProvidesVenueNextAvailabilityResponseMapperFactory create(
      SdkDummyVenueCommerceApplicationModule module) {
    return new SdkDummyVenueCommerceApplicationModule_ProvidesVenueNextAvailabilityResponseMapperFactory(module);
  }

  public static VenueNextAvailabilityResponseMapper providesVenueNextAvailabilityResponseMapper(
      SdkDummyVenueCommerceApplicationModule instance) {
    // A null from the module fails here through checkNotNullFromProvides instead of reaching the
    // code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.providesVenueNextAvailabilityResponseMapper());
  }
}
