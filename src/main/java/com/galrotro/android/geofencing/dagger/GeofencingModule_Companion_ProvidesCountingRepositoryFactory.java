/*
 * Turns SharedPreferences into the CountingRepository used for geofencing, in the shape of a
 * Dagger Factory. The preferences come from a Provider read anew on every get and go to the module
 * companion's providesCountingRepository. A null result becomes an exception in
 * checkNotNullFromProvides rather than being returned.
 */
package com.galrotro.android.geofencing.dagger;

import android.content.SharedPreferences;
import com.galrotro.android.counting.CountingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that delegates to the companion provides method of GeofencingModule to build a
 * CountingRepository.
 */
public final class GeofencingModule_Companion_ProvidesCountingRepositoryFactory implements Factory<CountingRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GeofencingModule_Companion_ProvidesCountingRepositoryFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CountingRepository get() {
    // No caching: each get calls both the Provider and the companion method again.
    return providesCountingRepository(sharedPreferencesProvider.get());
  }

  public static GeofencingModule_Companion_ProvidesCountingRepositoryFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GeofencingModule_Companion_ProvidesCountingRepositoryFactory(sharedPreferencesProvider);
  }

  /**
   * Usable without a factory instance, for example when the preferences are already at hand.
   */
  public static CountingRepository providesCountingRepository(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(GeofencingModule.Companion.providesCountingRepository(sharedPreferences));
  }
}
