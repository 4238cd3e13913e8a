/*
 * Supplies an RxJava 1 Scheduler to Dagger: get() and the static provideStateWriteScheduler() both
 * reach the companion call, whose result must be non-null.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideStateWriteScheduler();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideStateWriteScheduler() {
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideStateWriteScheduler());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder on first access, so the instance is created lazily and
     * exactly once.
     */
    private static final RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory();
  }
}
