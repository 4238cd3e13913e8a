/*
 * Supplies a DayOfEventCachePurger built by the module from an EventTicketsRepository. get() gets
 * the repository from its provider on each call, and the static helper rejects a null from the
 * module.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  public DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory(DayOfEventRepositoryModule module, Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    this.module = module;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    // The repository is resolved only here, on each request, not when the factory is built.
    return provideEventTicketPurger(module, eventTicketsRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory create(DayOfEventRepositoryModule module, Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    return new DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory(module, eventTicketsRepositoryProvider);
  }

  /**
   * A null from module.provideEventTicketPurger makes checkNotNullFromProvides throw a
   * NullPointerException.
   */
  public static DayOfEventCachePurger provideEventTicketPurger(DayOfEventRepositoryModule module, EventTicketsRepository eventTicketsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideEventTicketPurger(eventTicketsRepository));
  }
}
