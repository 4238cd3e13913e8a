/*
 * Supplies an RxJava 2 Scheduler to Dagger by delegating to
 * RxSchedulerFactoryModule.Companion.provideMainScheduler2; create() returns a single shared
 * factory, since the factory has no fields.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    // Each get() calls the companion anew; this factory keeps no cached scheduler.
    return provideMainScheduler2();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideMainScheduler2() {
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideMainScheduler2());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory();
  }
}
