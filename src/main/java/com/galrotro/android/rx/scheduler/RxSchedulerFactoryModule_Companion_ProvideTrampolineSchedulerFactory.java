/*
 * Supplies an RxJava 1 Scheduler to Dagger by delegating to
 * RxSchedulerFactoryModule.Companion.provideTrampolineScheduler, with create() returning one
 * shared stateless factory.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    // Calls the companion on every get(), so whether callers share one scheduler depends on what
    // the companion returns.
    return provideTrampolineScheduler();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideTrampolineScheduler() {
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideTrampolineScheduler());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory();
  }
}
