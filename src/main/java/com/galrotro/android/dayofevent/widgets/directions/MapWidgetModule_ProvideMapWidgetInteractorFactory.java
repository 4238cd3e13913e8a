/*
 * Builds a MapWidgetInteractor for Dagger. Whenever get() is called it resolves a
 * GoogleMapsDirectionsApi from its provider and passes it to the module's
 * provideMapWidgetInteractor, which must not return null.
 */
package com.galrotro.android.dayofevent.widgets.directions;

import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapWidgetModule_ProvideMapWidgetInteractorFactory implements Factory<MapWidgetInteractor> {
  private final MapWidgetModule module;

  private final Provider<GoogleMapsDirectionsApi> googleMapsDirectionsApiProvider;

  public MapWidgetModule_ProvideMapWidgetInteractorFactory(MapWidgetModule module,
      Provider<GoogleMapsDirectionsApi> googleMapsDirectionsApiProvider) {
    this.module = module;
    this.googleMapsDirectionsApiProvider = googleMapsDirectionsApiProvider;
  }

  @Override
  public MapWidgetInteractor get() {
    // The directions API is fetched here rather than in the constructor, so constructing this
    // factory never forces that dependency to be built.
    return provideMapWidgetInteractor(module, googleMapsDirectionsApiProvider.get());
  }

  public static MapWidgetModule_ProvideMapWidgetInteractorFactory create(MapWidgetModule module,
      Provider<GoogleMapsDirectionsApi> googleMapsDirectionsApiProvider) {
    return new MapWidgetModule_ProvideMapWidgetInteractorFactory(module, googleMapsDirectionsApiProvider);
  }

  public static MapWidgetInteractor provideMapWidgetInteractor(MapWidgetModule instance,
      GoogleMapsDirectionsApi googleMapsDirectionsApi) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMapWidgetInteractor(googleMapsDirectionsApi));
  }
}
