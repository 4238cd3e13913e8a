/*
 * Dagger factory for CountingRepository that delegates to providesCountingRepository on the
 * companion of NotificationsModule. On each get it feeds that method the SharedPreferences taken
 * from the provider.
 */
package com.galrotro.android.localnotifications.dagger;

import android.content.SharedPreferences;

import com.galrotro.android.counting.CountingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_Companion_ProvidesCountingRepositoryFactory implements Factory<CountingRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NotificationsModule_Companion_ProvidesCountingRepositoryFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CountingRepository get() {
    return providesCountingRepository(sharedPreferencesProvider.get());
  }

  public static NotificationsModule_Companion_ProvidesCountingRepositoryFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotificationsModule_Companion_ProvidesCountingRepositoryFactory(sharedPreferencesProvider);
  }

  public static CountingRepository providesCountingRepository(SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException when the provides method returns null,
    // so a null repository never enters the graph.
    return Preconditions.checkNotNullFromProvides(NotificationsModule.Companion.providesCountingRepository(sharedPreferences));
  }
}
