/*
 * Supplies an RxJava Scheduler from the module's provideWriteScheduler, which takes no inputs.
 * Each get() calls the module again, and a null result makes checkNotNullFromProvides throw a
 * NullPointerException.
 */
package com.galrotro.android.dayofevent.repository;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DayOfEventRepositoryModule_ProvideWriteSchedulerFactory implements Factory<Scheduler> {
  private final DayOfEventRepositoryModule module;

  public DayOfEventRepositoryModule_ProvideWriteSchedulerFactory(DayOfEventRepositoryModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // No value is kept here, so whether the same Scheduler comes back each time depends on the
    // module method.
    return provideWriteScheduler(module);
  }

  public static DayOfEventRepositoryModule_ProvideWriteSchedulerFactory create(DayOfEventRepositoryModule module) {
    return new DayOfEventRepositoryModule_ProvideWriteSchedulerFactory(module);
  }

  public static Scheduler provideWriteScheduler(DayOfEventRepositoryModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideWriteScheduler());
  }
}
