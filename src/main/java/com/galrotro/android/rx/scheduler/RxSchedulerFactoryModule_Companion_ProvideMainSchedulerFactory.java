/*
 * Supplies an RxJava 1 Scheduler to Dagger from the companion's provideMainScheduler; get(), the
 * static method and the shared instance from create() all lead to that one call.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideMainScheduler();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideMainScheduler() {
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideMainScheduler());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on the first create() call through the holder class, which the JVM initializes
     * once.
     */
    private static final RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory();
  }
}
