/*
 * Dagger factory that supplies an RxJava Scheduler. It takes no other inputs and calls
 * provideEpoxyTransformerScheduler on the held EventTicketsFragmentModule each time get runs,
 * caching nothing.
 */
package com.galrotro.android.dayofevent.eventtickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory implements Factory<Scheduler> {
  private final EventTicketsFragmentModule module;

  public EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory(
      EventTicketsFragmentModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideEpoxyTransformerScheduler(module);
  }

  public static EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory create(
      EventTicketsFragmentModule module) {
    return new EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory(module);
  }

  public static Scheduler provideEpoxyTransformerScheduler(EventTicketsFragmentModule instance) {
    // A null scheduler from the module makes checkNotNullFromProvides throw a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideEpoxyTransformerScheduler());
  }
}
