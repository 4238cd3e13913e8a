/*
 * Supplies the BinderTracker that RxBinder reports bind, unbind and lost-callback events to. It
 * does this by passing a Logger from its provider to RxBinderModule.provideBinderTracker. Each get
 * call fetches the Logger again and asks the module again, so any reuse of one tracker depends on
 * the module or an outer scope.
 */
package com.galrotro.android.rx.binder;

import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxBinderModule_ProvideBinderTrackerFactory implements Factory<RxBinder.BinderTracker> {
  private final RxBinderModule module;

  private final Provider<Logger> loggerProvider;

  public RxBinderModule_ProvideBinderTrackerFactory(
      RxBinderModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RxBinder.BinderTracker get() {
    return provideBinderTracker(module, loggerProvider.get());
  }

  public static RxBinderModule_ProvideBinderTrackerFactory create(
      RxBinderModule module, Provider<Logger> loggerProvider) {
    return new RxBinderModule_ProvideBinderTrackerFactory(module, loggerProvider);
  }

  /**
   * A null returned by the module fails here with an exception instead of reaching RxBinder.
   */
  public static RxBinder.BinderTracker provideBinderTracker(RxBinderModule instance, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideBinderTracker(logger));
  }
}
