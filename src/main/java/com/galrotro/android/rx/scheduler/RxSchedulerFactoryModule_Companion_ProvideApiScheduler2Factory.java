/*
 * Supplies the RxJava 2 api scheduler, taken from the module's companion, to Dagger through a
 * single shared, stateless factory instance.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideApiScheduler2();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideApiScheduler2() {
    // A null from provideApiScheduler2 is rejected by checkNotNullFromProvides with an exception
    // rather than being injected.
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideApiScheduler2());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory();
  }
}
