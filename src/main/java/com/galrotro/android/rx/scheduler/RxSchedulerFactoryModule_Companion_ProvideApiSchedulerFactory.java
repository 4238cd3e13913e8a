/*
 * Supplies the RxJava 1 api scheduler from the module's companion to Dagger, and create always
 * returns the same factory instance.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideApiScheduler();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideApiScheduler() {
    // Each call goes back to the companion; any caching of the scheduler depends on
    // provideApiScheduler, and a null result fails the check.
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideApiScheduler());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory();
  }
}
