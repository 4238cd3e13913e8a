/*
 * Supplies the AppInitializable that the Epoxy module provides, in the shape of a Dagger Factory.
 * get and the static method both end in the module's provideEpoxyAppInitializable, and a null from
 * it fails with an exception instead of reaching the caller.
 */
package com.galrotro.android.epoxy;

import com.galrotro.android.contract.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory implements Factory<AppInitializable> {
  private final GalroTroEpoxyModule module;

  public GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory(GalroTroEpoxyModule module) {
    this.module = module;
  }

  @Override
  public AppInitializable get() {
    return provideEpoxyAppInitializable(module);
  }

  public static GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory create(
      GalroTroEpoxyModule module) {
    return new GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory(module);
  }

  public static AppInitializable provideEpoxyAppInitializable(GalroTroEpoxyModule instance) {
    // Each call asks the module again; nothing here caches the instance.
    return Preconditions.checkNotNullFromProvides(instance.provideEpoxyAppInitializable());
  }
}
