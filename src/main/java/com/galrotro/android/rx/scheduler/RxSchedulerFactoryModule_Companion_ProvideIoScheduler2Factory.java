/*
 * Provides the RxJava 2 io scheduler from the module's companion to Dagger; the factory holds no
 * fields, so a single instance is shared.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideIoScheduler2();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideIoScheduler2() {
    // Every get lands here and asks the companion again; a null io scheduler triggers the
    // exception from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideIoScheduler2());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory();
  }
}
