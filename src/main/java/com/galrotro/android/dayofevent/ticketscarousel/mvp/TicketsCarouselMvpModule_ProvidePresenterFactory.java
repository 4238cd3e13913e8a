/*
 * Supplies a TicketsCarouselPresenter to Dagger by delegating to
 * TicketsCarouselMvpModule.providePresenter. The constructor and create only store the module and
 * five dependency providers. Nothing is resolved until get() runs: it pulls one value from each
 * provider and passes them to the static providePresenter, which calls the module and rejects a
 * null result. Callers that already hold the dependencies can call providePresenter directly and
 * skip the provider lookups.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps Provider references rather than resolved objects, so each dependency is looked up only
 * when get() is called. Whether a lookup yields a shared or a new instance depends on how each
 * provider is scoped.
 */
public final class TicketsCarouselMvpModule_ProvidePresenterFactory implements Factory<TicketsCarouselPresenter> {
  private final TicketsCarouselMvpModule module;

  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  private final Provider<PdfRepository> pdfRepositoryProvider;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  private final Provider<ScheduleBrightnessHelper> screenBrightnessHelperProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  public TicketsCarouselMvpModule_ProvidePresenterFactory(TicketsCarouselMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScheduleBrightnessHelper> screenBrightnessHelperProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.module = module;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
    this.pdfRepositoryProvider = pdfRepositoryProvider;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.screenBrightnessHelperProvider = screenBrightnessHelperProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * Calls get() on all five providers on every call, in argument order. Whether repeated calls
   * return the same presenter is decided by the module and the providers' scoping.
   */
  @Override
  public TicketsCarouselPresenter get() {
    return providePresenter(module, eventTicketsRepositoryProvider.get(), pdfRepositoryProvider.get(), dayOfEventNavigatorProvider.get(), screenBrightnessHelperProvider.get(), rxSchedulerFactoryProvider.get());
  }

  /**
   * Gives the same result as the constructor, taking the same six arguments in the same order.
   */
  public static TicketsCarouselMvpModule_ProvidePresenterFactory create(
      TicketsCarouselMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScheduleBrightnessHelper> screenBrightnessHelperProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new TicketsCarouselMvpModule_ProvidePresenterFactory(module, eventTicketsRepositoryProvider, pdfRepositoryProvider, dayOfEventNavigatorProvider, screenBrightnessHelperProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Works without providers, taking ready objects in the order the module method expects.
   */
  public static TicketsCarouselPresenter providePresenter(TicketsCarouselMvpModule module,
      EventTicketsRepository eventTicketsRepository, PdfRepository pdfRepository,
      DayOfEventNavigator dayOfEventNavigator, ScheduleBrightnessHelper screenBrightnessHelper,
      RxSchedulerFactory rxSchedulerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A null
    // therefore fails here, at injection time, rather than later inside a view that uses the
    // presenter.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(eventTicketsRepository, pdfRepository, dayOfEventNavigator, screenBrightnessHelper, rxSchedulerFactory));
  }
}
