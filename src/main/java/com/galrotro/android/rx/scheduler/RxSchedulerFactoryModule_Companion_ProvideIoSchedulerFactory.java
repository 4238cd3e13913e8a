/*
 * Supplies an RxJava 1 Scheduler to Dagger: get() and the static provideIoScheduler() both end in
 * the companion's provideIoScheduler call, and create() returns one shared factory.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideIoScheduler();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideIoScheduler() {
    // A null from the companion throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideIoScheduler());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory();
  }
}
