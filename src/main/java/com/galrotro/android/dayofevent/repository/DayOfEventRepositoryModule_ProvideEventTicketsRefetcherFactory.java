/*
 * Supplies an EventTicketsRefetcher by passing the Rx scheduler factory to the module's
 * provideEventTicketsRefetcher. get() gets the scheduler factory from its provider on every call,
 * and the static helper rejects a null result.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory implements Factory<EventTicketsRefetcher> {
  private final DayOfEventRepositoryModule module;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory(DayOfEventRepositoryModule module, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public EventTicketsRefetcher get() {
    // Nothing is cached here, so each call to get() runs the module method again.
    return provideEventTicketsRefetcher(module, rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory create(DayOfEventRepositoryModule module, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory(module, rxSchedulerFactoryProvider);
  }

  /**
   * Can be called without a factory instance. If the module method returns null,
   * checkNotNullFromProvides throws a NullPointerException.
   */
  public static EventTicketsRefetcher provideEventTicketsRefetcher(DayOfEventRepositoryModule module, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideEventTicketsRefetcher(rxSchedulerFactory));
  }
}
