/*
 * Supplies an RxJava 2 Scheduler to Dagger: get() calls the static
 * provideNotificationScheduler2(), which forwards to the companion method and checks that the
 * result is not null.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideNotificationScheduler2();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory create() {
    // Every call returns the same instance; sharing it works because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideNotificationScheduler2() {
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideNotificationScheduler2());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory();
  }
}
