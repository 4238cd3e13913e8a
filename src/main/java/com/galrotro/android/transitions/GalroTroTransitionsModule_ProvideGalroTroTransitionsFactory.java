/*
 * Dagger Factory that exposes the GalroTroTransitions binding of GalroTroTransitionsModule, with a
 * static create that builds it and a static provideGalroTroTransitions that get delegates to.
 */
package com.galrotro.android.transitions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GalroTroTransitions by delegating to the module on every get, without caching.
 */
public final class GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory implements Factory<GalroTroTransitions> {
  private final GalroTroTransitionsModule module;

  public GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory(
      GalroTroTransitionsModule module) {
    this.module = module;
  }

  @Override
  public GalroTroTransitions get() {
    return provideGalroTroTransitions(module);
  }

  public static GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory create(
      GalroTroTransitionsModule module) {
    return new GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory(module);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides, so a null from
   * provideGalroTroTransitions fails here with a NullPointerException instead of being handed on.
   */
  public static GalroTroTransitions provideGalroTroTransitions(GalroTroTransitionsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGalroTroTransitions());
  }
}
