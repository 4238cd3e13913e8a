/*
 * Supplies an RxJava 2 Scheduler to Dagger through the companion's provideTrampolineScheduler2;
 * get() adds nothing beyond calling the static method, which applies the null check.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideTrampolineScheduler2();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideTrampolineScheduler2() {
    // A null return throws NullPointerException here; a non-null scheduler is passed through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideTrampolineScheduler2());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory();
  }
}
