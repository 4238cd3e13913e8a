/*
 * Hands Dagger the RxJava 1 checkout scheduler from the module's companion; the factory keeps no
 * state, so one shared instance serves every caller.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideCheckoutScheduler();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideCheckoutScheduler() {
    // The checkNotNullFromProvides call turns a null from provideCheckoutScheduler into an
    // immediate exception.
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.Companion.provideCheckoutScheduler());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory();
  }
}
