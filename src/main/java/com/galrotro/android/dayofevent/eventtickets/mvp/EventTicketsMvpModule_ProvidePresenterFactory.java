/*
 * Builds an EventTicketsPresenter from the module instance plus eighteen dependencies. The
 * constructor or create() stores one Provider per dependency. get() pulls a value from every
 * provider, in parameter order, and hands them with the module to the static providePresenter.
 * That method calls the module's providePresenter and rejects a null result. The factory holds
 * nothing but these final references, so it keeps no presenter between calls, and each get() runs
 * the module method again.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.venue.commerce.domain.behavior.UserSessionInitializingController;
import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventTicketsMvpModule_ProvidePresenterFactory implements Factory<EventTicketsPresenter> {
  // Module whose providePresenter does the actual construction; it is passed in rather than
  // resolved through a provider, so the same module object serves every get().
  private final EventTicketsMvpModule module;

  // Each provider field matches one parameter of providePresenter in the same position, and get()
  // relies on that when it lists them.
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  private final Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider;

  private final Provider<PdfRepository> pdfRepositoryProvider;

  private final Provider<WidgetsRepository> widgetsRepositoryProvider;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  // Typed to the concrete EventTicketsTransferSellControllerImpl rather than an interface, so the
  // component must supply a binding for that exact class.
  private final Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider;

  private final Provider<MarketplaceController> marketplaceControllerProvider;

  private final Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<UserSessionInitializingController> userSessionInitializingControllerProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<WeatherAttribution> weatherAttributionProvider;

  private final Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider;

  private final Provider<VenueNextAvailabilityResponseMapper> venueNextAvailabilityResponseMapperProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Logger> loggerProvider;

  // RxSchedulerFactory2 and the Scheduler below are separate keys, so the presenter receives both
  // the factory and one concrete Scheduler.
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  // Only stores the providers and calls none of them, so building the factory resolves no
  // dependency.
  public EventTicketsMvpModule_ProvidePresenterFactory(EventTicketsMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<WidgetsRepository> widgetsRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<UserSessionInitializingController> userSessionInitializingControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<WeatherAttribution> weatherAttributionProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<VenueNextAvailabilityResponseMapper> venueNextAvailabilityResponseMapperProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    // Plain assignments with no null checks; a null provider would only fail later, when get()
    // dereferences it.
    this.module = module;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
    this.eventTicketAnalyticsProvider = eventTicketAnalyticsProvider;
    this.pdfRepositoryProvider = pdfRepositoryProvider;
    this.widgetsRepositoryProvider = widgetsRepositoryProvider;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.transferSellControllerProvider = transferSellControllerProvider;
    this.marketplaceControllerProvider = marketplaceControllerProvider;
    this.googlePayPassesRepositoryProvider = googlePayPassesRepositoryProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.userSessionInitializingControllerProvider = userSessionInitializingControllerProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.weatherAttributionProvider = weatherAttributionProvider;
    this.scheduleBrightnessHelperProvider = scheduleBrightnessHelperProvider;
    this.venueNextAvailabilityResponseMapperProvider = venueNextAvailabilityResponseMapperProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.loggerProvider = loggerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  // Resolves all eighteen providers on every call; whether those values are shared or new depends
  // on how each provider was built, not on this class.
  @Override
  public EventTicketsPresenter get() {
    // Java evaluates these arguments left to right, so dependencies are resolved in declaration
    // order. If one provider throws, the later ones are never asked and the module method is not
    // reached. Every dependency type differs, so swapping two arguments here would fail to compile
    // rather than mis-wire.
    return providePresenter(module, eventTicketsRepositoryProvider.get(), eventTicketAnalyticsProvider.get(), pdfRepositoryProvider.get(), widgetsRepositoryProvider.get(), dayOfEventNavigatorProvider.get(), transferSellControllerProvider.get(), marketplaceControllerProvider.get(), googlePayPassesRepositoryProvider.get(), locationControllerProvider.get(), userSessionInitializingControllerProvider.get(), networkStatusServiceProvider.get(), weatherAttributionProvider.get(), scheduleBrightnessHelperProvider.get(), venueNextAvailabilityResponseMapperProvider.get(), crashReporterProvider.get(), loggerProvider.get(), rxSchedulerFactoryProvider.get(), schedulerProvider.get());
  }

  // Static equivalent of the constructor; it adds no checks and returns a new factory on each
  // call.
  public static EventTicketsMvpModule_ProvidePresenterFactory create(EventTicketsMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<WidgetsRepository> widgetsRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<UserSessionInitializingController> userSessionInitializingControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<WeatherAttribution> weatherAttributionProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<VenueNextAvailabilityResponseMapper> venueNextAvailabilityResponseMapperProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new EventTicketsMvpModule_ProvidePresenterFactory(module, eventTicketsRepositoryProvider, eventTicketAnalyticsProvider, pdfRepositoryProvider, widgetsRepositoryProvider, dayOfEventNavigatorProvider, transferSellControllerProvider, marketplaceControllerProvider, googlePayPassesRepositoryProvider, locationControllerProvider, userSessionInitializingControllerProvider, networkStatusServiceProvider, weatherAttributionProvider, scheduleBrightnessHelperProvider, venueNextAvailabilityResponseMapperProvider, crashReporterProvider, loggerProvider, rxSchedulerFactoryProvider, schedulerProvider);
  }

  // Usable without a factory when every dependency is already at hand: it forwards the eighteen
  // values unchanged, and in the same order, to the module method.
  public static EventTicketsPresenter providePresenter(EventTicketsMvpModule module,
      EventTicketsRepository eventTicketsRepository, EventTicketsAnalytics eventTicketsAnalytics,
      PdfRepository pdfRepository, WidgetsRepository widgetsRepository,
      DayOfEventNavigator dayOfEventNavigator,
      EventTicketsTransferSellControllerImpl transferSellController,
      MarketplaceController marketplaceController,
      GooglePayPassesRepository googlePayPassesRepository, LocationController locationController,
      UserSessionInitializingController userSessionInitializingController,
      NetworkStatusService networkStatusService, WeatherAttribution weatherAttribution,
      ScheduleBrightnessHelper scheduleBrightnessHelper,
      VenueNextAvailabilityResponseMapper venueNextAvailabilityResponseMapper,
      CrashReporter crashReporter, Logger logger, RxSchedulerFactory2 rxSchedulerFactory,
      Scheduler scheduler) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null presenter surfaces at the point of provision instead of later inside a consumer.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(eventTicketsRepository, eventTicketsAnalytics, pdfRepository, widgetsRepository, dayOfEventNavigator, transferSellController, marketplaceController, googlePayPassesRepository, locationController, userSessionInitializingController, networkStatusService, weatherAttribution, scheduleBrightnessHelper, venueNextAvailabilityResponseMapper, crashReporter, logger, rxSchedulerFactory, scheduler));
  }
}
