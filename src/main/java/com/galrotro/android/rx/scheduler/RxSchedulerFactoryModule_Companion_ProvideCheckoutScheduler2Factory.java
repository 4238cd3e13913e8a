/*
 * Hands Dagger the RxJava 2 checkout scheduler obtained from the module's companion, with create
 * returning a lazily built singleton factory.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideCheckoutScheduler2();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideCheckoutScheduler2() {
    // The value is fetched from the companion on every call and checked, so a null checkout
    // scheduler fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideCheckoutScheduler2());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory();
  }
}
