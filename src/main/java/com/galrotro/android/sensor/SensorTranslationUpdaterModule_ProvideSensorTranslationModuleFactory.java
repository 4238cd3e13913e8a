/*
 * Dagger factory that supplies TranslationUpdater from a SensorTranslationUpdaterModule and an
 * Android Context. The module and a Provider of Context are fixed at construction. Each get()
 * resolves the Context anew and hands both to the static provideSensorTranslationModule. That
 * method calls the module's provider and throws through Preconditions.checkNotNullFromProvides if
 * it returns null. The factory keeps no TranslationUpdater, so reuse of one instance depends on
 * the module.
 */
package com.galrotro.android.sensor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory implements Factory<TranslationUpdater> {
  private final SensorTranslationUpdaterModule module;

  private final Provider<Context> contextProvider;

  public SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory(
      SensorTranslationUpdaterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TranslationUpdater get() {
    return provideSensorTranslationModule(module, contextProvider.get());
  }

  public static SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory create(
      SensorTranslationUpdaterModule module, Provider<Context> contextProvider) {
    return new SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory(module, contextProvider);
  }

  public static TranslationUpdater provideSensorTranslationModule(
      SensorTranslationUpdaterModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSensorTranslationModule(context));
  }
}
