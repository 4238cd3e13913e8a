/*
 * Exposes the RxJava 1 computation scheduler from the module's companion as a Dagger Factory, with
 * create handing out one shared instance.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideComputationsScheduler();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideComputationsScheduler() {
    // Code can call this static method directly, without a factory instance; it still rejects a
    // null scheduler from the companion.
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideComputationsScheduler());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory();
  }
}
