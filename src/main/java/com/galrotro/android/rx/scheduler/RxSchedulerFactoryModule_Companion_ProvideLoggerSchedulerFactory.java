/*
 * Supplies an RxJava 1 Scheduler to Dagger; the instance method get() defers to the static
 * provideLoggerScheduler(), so the scheduler can also be obtained without a factory instance.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideLoggerScheduler();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideLoggerScheduler() {
    // Rejects a null from the companion with NullPointerException, so injected code never receives
    // null.
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideLoggerScheduler());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory();
  }
}
