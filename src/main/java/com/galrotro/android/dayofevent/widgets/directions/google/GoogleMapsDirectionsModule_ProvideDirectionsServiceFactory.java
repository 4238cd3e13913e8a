/*
 * Turns a Retrofit instance, resolved from its provider on each get(), into a
 * GoogleMapsDirectionsService by calling the module's provideDirectionsService, with a null result
 * rejected.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory implements Factory<GoogleMapsDirectionsService> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory(
      GoogleMapsDirectionsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleMapsDirectionsService get() {
    // No caching happens in this class; whether the same service comes back twice depends on the
    // module and on how the Retrofit provider is scoped.
    return provideDirectionsService(module, retrofitProvider.get());
  }

  public static GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory create(
      GoogleMapsDirectionsModule module, Provider<Retrofit> retrofitProvider) {
    return new GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory(module, retrofitProvider);
  }

  public static GoogleMapsDirectionsService provideDirectionsService(
      GoogleMapsDirectionsModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws on a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsService(retrofit));
  }
}
