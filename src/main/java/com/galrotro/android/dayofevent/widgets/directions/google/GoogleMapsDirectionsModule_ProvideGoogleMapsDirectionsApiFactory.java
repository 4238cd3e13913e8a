/*
 * Wraps a GoogleMapsDirectionsService, resolved from its provider when get() runs, into a
 * GoogleMapsDirectionsApi via the module's provideGoogleMapsDirectionsApi, and fails fast if that
 * yields null.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory implements Factory<GoogleMapsDirectionsApi> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<GoogleMapsDirectionsService> serviceProvider;

  public GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory(
      GoogleMapsDirectionsModule module, Provider<GoogleMapsDirectionsService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GoogleMapsDirectionsApi get() {
    // Each call re-queries the service provider, so this factory holds no instance of its own
    // between calls.
    return provideGoogleMapsDirectionsApi(module, serviceProvider.get());
  }

  public static GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory create(
      GoogleMapsDirectionsModule module, Provider<GoogleMapsDirectionsService> serviceProvider) {
    return new GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory(module, serviceProvider);
  }

  public static GoogleMapsDirectionsApi provideGoogleMapsDirectionsApi(
      GoogleMapsDirectionsModule instance, GoogleMapsDirectionsService service) {
    // A null from the module surfaces as an exception here rather than at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleMapsDirectionsApi(service));
  }
}
