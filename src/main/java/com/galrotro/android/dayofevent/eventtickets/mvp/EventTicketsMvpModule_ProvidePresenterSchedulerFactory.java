/*
 * Supplies a Scheduler by calling the module's no-argument providePresenterScheduler on each
 * get(), through a static method that turns a null result into a NullPointerException.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventTicketsMvpModule_ProvidePresenterSchedulerFactory implements Factory<Scheduler> {
  private final EventTicketsMvpModule module;

  public EventTicketsMvpModule_ProvidePresenterSchedulerFactory(EventTicketsMvpModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // With no dependencies, get() needs no providers, and the module alone decides which Scheduler
    // comes back.
    return providePresenterScheduler(module);
  }

  public static EventTicketsMvpModule_ProvidePresenterSchedulerFactory create(
      EventTicketsMvpModule module) {
    return new EventTicketsMvpModule_ProvidePresenterSchedulerFactory(module);
  }

  public static Scheduler providePresenterScheduler(EventTicketsMvpModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePresenterScheduler());
  }
}
