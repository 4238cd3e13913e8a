/*
 * Produces an EventTicketsTakeoverPresenter from a MyTicketsRepository and an RxSchedulerFactory.
 * The constructor or create() keeps the module and two providers. Each get() resolves the
 * repository first and then the scheduler factory, passing both to the static
 * provideEventTicketsTakeoverPresenter. That method calls the module and fails with a
 * NullPointerException on a null result.
 */
package com.galrotro.android.dayofevent.eventtickets.takeover;

import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventTicketsTakeoverModule_ProvideEventTicketsTakeoverPresenterFactory implements Factory<EventTicketsTakeoverPresenter> {
  private final EventTicketsTakeoverModule module;

  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  // This is the plain RxSchedulerFactory key, which is different from the RxSchedulerFactory2
  // taken by the event-tickets presenter factory.
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  public EventTicketsTakeoverModule_ProvideEventTicketsTakeoverPresenterFactory(
      EventTicketsTakeoverModule module, Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.module = module;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public EventTicketsTakeoverPresenter get() {
    // No caching: each call asks both providers again and builds through the module anew.
    return provideEventTicketsTakeoverPresenter(module, myTicketsRepositoryProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static EventTicketsTakeoverModule_ProvideEventTicketsTakeoverPresenterFactory create(
      EventTicketsTakeoverModule module,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new EventTicketsTakeoverModule_ProvideEventTicketsTakeoverPresenterFactory(module, myTicketsRepositoryProvider, rxSchedulerFactoryProvider);
  }

  // Callable directly with already-resolved values, skipping the providers entirely.
  public static EventTicketsTakeoverPresenter provideEventTicketsTakeoverPresenter(
      EventTicketsTakeoverModule module, MyTicketsRepository myTicketsRepository,
      RxSchedulerFactory rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideEventTicketsTakeoverPresenter(myTicketsRepository, rxSchedulerFactory));
  }
}
