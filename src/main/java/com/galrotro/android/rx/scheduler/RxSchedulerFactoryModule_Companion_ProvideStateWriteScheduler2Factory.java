/*
 * Supplies an RxJava 2 Scheduler to Dagger by forwarding to the companion's
 * provideStateWriteScheduler2; create() hands out the stateless factory as one shared instance.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideStateWriteScheduler2();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideStateWriteScheduler2() {
    // The null check turns a null companion result into an immediate NullPointerException instead
    // of a later failure in a consumer.
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideStateWriteScheduler2());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory();
  }
}
