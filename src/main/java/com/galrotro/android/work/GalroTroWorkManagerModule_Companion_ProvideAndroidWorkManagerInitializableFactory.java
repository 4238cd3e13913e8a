/*
 * A Dagger Factory that supplies an AppInitializable. Each get() pulls a fresh WorkManager from
 * the provider and hands it to the module companion's provide method; nothing is cached here.
 * create wraps a provider, and the static provide method rejects a null result from the module
 * through Preconditions.checkNotNullFromProvides.
 */
package com.galrotro.android.work;

import androidx.work.WorkManager;

import com.galrotro.android.contract.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory implements Factory<AppInitializable> {
  private final Provider<WorkManager> workManagerProvider;

  public GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory(
      Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public AppInitializable get() {
    return provideAndroidWorkManagerInitializable(workManagerProvider.get());
  }

  public static GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory create(
      Provider<WorkManager> workManagerProvider) {
    return new GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory(workManagerProvider);
  }

  public static AppInitializable provideAndroidWorkManagerInitializable(
      WorkManager workManager) {
    return Preconditions.checkNotNullFromProvides(GalroTroWorkManagerModule.Companion.provideAndroidWorkManagerInitializable(workManager));
  }
}
