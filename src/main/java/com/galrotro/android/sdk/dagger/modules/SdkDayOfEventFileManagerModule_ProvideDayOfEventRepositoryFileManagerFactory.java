/*
 * Supplies the DayOfEventRepositoryFileManager. The factory keeps the module and a Context
 * provider. Each get() reads a Context and passes both to the static provide method, which calls
 * the module and throws if the module returns null.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory implements Factory<DayOfEventRepositoryFileManager> {
  private final SdkDayOfEventFileManagerModule module;

  private final Provider<Context> contextProvider;

  public SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory(SdkDayOfEventFileManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DayOfEventRepositoryFileManager get() {
    // The module is called again on every get(); whether one file manager is shared comes from the
    // component's scoping.
    return provideDayOfEventRepositoryFileManager(module, contextProvider.get());
  }

  public static SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory create(SdkDayOfEventFileManagerModule module, Provider<Context> contextProvider) {
    return new SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory(module, contextProvider);
  }

  public static DayOfEventRepositoryFileManager provideDayOfEventRepositoryFileManager(SdkDayOfEventFileManagerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDayOfEventRepositoryFileManager(context));
  }
}
