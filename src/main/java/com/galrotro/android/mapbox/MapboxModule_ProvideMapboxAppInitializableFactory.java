/*
 * Dagger factory that supplies an AppInitializable from a MapboxModule. get and the static provide
 * method both call the module's provider method, and Preconditions.checkNotNullFromProvides
 * rejects a null result. Nothing is cached, so each get call asks the module again.
 */
package com.galrotro.android.mapbox;

import com.galrotro.android.contract.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see MapboxModule#provideMapboxAppInitializable()
 */
public final class MapboxModule_ProvideMapboxAppInitializableFactory implements Factory<AppInitializable> {
  private final MapboxModule module;

  public MapboxModule_ProvideMapboxAppInitializableFactory(MapboxModule module) {
    this.module = module;
  }

  @Override
  public AppInitializable get() {
    return provideMapboxAppInitializable(module);
  }

  public static MapboxModule_ProvideMapboxAppInitializableFactory create(MapboxModule module) {
    return new MapboxModule_ProvideMapboxAppInitializableFactory(module);
  }

  public static AppInitializable provideMapboxAppInitializable(MapboxModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMapboxAppInitializable());
  }
}
