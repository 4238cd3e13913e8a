/*
 * Sets the logger of a LifecycleBoundWorker for Dagger. injectMembers takes one Logger from the
 * provider and hands it to injectLogger, which writes it into the instance's field.
 */
package com.galrotro.android.work;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifecycleBoundWorker_MembersInjector implements MembersInjector<LifecycleBoundWorker> {
  private final Provider<Logger> loggerProvider;

  public LifecycleBoundWorker_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LifecycleBoundWorker> create(Provider<Logger> loggerProvider) {
    return new LifecycleBoundWorker_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(LifecycleBoundWorker instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(LifecycleBoundWorker instance, Logger logger) {
    // Assigns the field directly, so the field must be visible from this package, and it holds a
    // logger only after injectMembers has run.
    instance.logger = logger;
  }
}
