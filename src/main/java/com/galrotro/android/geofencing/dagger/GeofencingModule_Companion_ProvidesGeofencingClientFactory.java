/*
 * Obtains the platform GeofencingClient for a Context through the module companion, in the shape
 * of a Dagger Factory. get reads the Context Provider and calls the static method, which rejects a
 * null client with an exception. The factory holds only the Provider, so creating it touches
 * neither the Context nor location services.
 */
package com.galrotro.android.geofencing.dagger;

import android.content.Context;
import com.google.android.gms.location.GeofencingClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that delegates to the companion provides method of GeofencingModule to build a
 * GeofencingClient.
 */
public final class GeofencingModule_Companion_ProvidesGeofencingClientFactory implements Factory<GeofencingClient> {
  private final Provider<Context> contextProvider;

  public GeofencingModule_Companion_ProvidesGeofencingClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofencingClient get() {
    return providesGeofencingClient(contextProvider.get());
  }

  public static GeofencingModule_Companion_ProvidesGeofencingClientFactory create(
      Provider<Context> contextProvider) {
    return new GeofencingModule_Companion_ProvidesGeofencingClientFactory(contextProvider);
  }

  /**
   * Callable directly when a Context is already available.
   */
  public static GeofencingClient providesGeofencingClient(Context context) {
    return Preconditions.checkNotNullFromProvides(GeofencingModule.Companion.providesGeofencingClient(context));
  }
}
