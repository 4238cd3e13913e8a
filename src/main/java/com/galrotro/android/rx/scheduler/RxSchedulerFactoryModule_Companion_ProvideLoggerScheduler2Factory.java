/*
 * Supplies an RxJava 2 Scheduler to Dagger by routing get() through the static
 * provideLoggerScheduler2(), which calls the companion method of the same name; the factory holds
 * no state.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideLoggerScheduler2();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideLoggerScheduler2() {
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideLoggerScheduler2());
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the first create() call, when the JVM initializes this holder class.
     */
    private static final RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory();
  }
}
