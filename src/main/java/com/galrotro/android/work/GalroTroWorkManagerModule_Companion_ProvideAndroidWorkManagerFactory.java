/*
 * Supplies Dagger with the WorkManager. get() takes a Context from the injected provider and
 * passes it to the module's companion provideAndroidWorkManager. The static create and
 * provideAndroidWorkManager let callers build the factory, or get the instance, without going
 * through get().
 */
package com.galrotro.android.work;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory implements Factory<WorkManager> {
  /**
   * Read again on every get(). The factory keeps no WorkManager of its own.
   */
  private final Provider<Context> contextProvider;

  public GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideAndroidWorkManager(contextProvider.get());
  }

  public static GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory create(Provider<Context> contextProvider) {
    return new GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory(contextProvider);
  }

  public static WorkManager provideAndroidWorkManager(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so no caller ever
    // receives a null WorkManager.
    return Preconditions.checkNotNullFromProvides(GalroTroWorkManagerModule.Companion.provideAndroidWorkManager(context));
  }
}
