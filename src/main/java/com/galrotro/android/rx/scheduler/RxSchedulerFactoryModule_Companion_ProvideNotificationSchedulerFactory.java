/*
 * Supplies an RxJava 1 Scheduler to Dagger by delegating to
 * RxSchedulerFactoryModule.Companion.provideNotificationScheduler; the static method does the
 * work, so it can be called without a factory instance.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideNotificationScheduler();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideNotificationScheduler() {
    // If the companion returns null, Dagger's precondition throws NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideNotificationScheduler());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory();
  }
}
