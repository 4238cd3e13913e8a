/*
 * Dagger member injection for EventTicketsFragment, covering eighteen dependencies. These include
 * the presenter, analytics, the calendar integration pieces, the map widget, custom tabs, the
 * redirector, a sensor updater, tracking, brightness, a theme helper and a bare Scheduler. The
 * constructor and create only store providers. injectMembers fetches one value per provider and
 * writes it to the matching field, starting with the logger that the superclass owns. Each static
 * setter in this class writes exactly one field, so one dependency can be replaced without
 * touching the others.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EventTicketsFragment_MembersInjector implements MembersInjector<EventTicketsFragment> {
  /**
   * The only provider whose value is not written by a setter in this class.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<EventTicketsPresenter> presenterProvider;

  private final Provider<EventTicketsAnalytics> analyticsProvider;

  private final Provider<TicketSaleAnalytics> ticketSaleAnalyticsProvider;

  /**
   * An RxSchedulerFactory2, unlike the RxSchedulerFactory taken by CalendarCustomRoutingActivity
   * and by the transfer-sell controller factory.
   */
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  /**
   * Same type as the object CalendarAddMvpModule_ProvidePresenterFactory returns, and placed in
   * the fragment's calendarPresenter field.
   */
  private final Provider<CalendarIntegrationPresenter> calendarPresenterProvider;

  private final Provider<CalendarPreferences> calendarPreferencesProvider;

  private final Provider<CalendarRouter> calendarRouterProvider;

  private final Provider<CalendarSelectNotifier> calendarSelectNotifierProvider;

  private final Provider<CustomTabsController> customTabsControllerProvider;

  private final Provider<MapWidgetController> mapWidgetControllerProvider;

  private final Provider<MapWidgetLocationClient> locationClientProvider;

  private final Provider<AuthenticatedRedirector> authenticatedRedirectorProvider;

  private final Provider<TranslationUpdater> sensorTranslationUpdaterProvider;

  private final Provider<DayOfEventTracking> dayOfEventTrackingProvider;

  private final Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider;

  private final Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider;

  /**
   * The only field typed as a bare RxJava Scheduler, the same type
   * EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory supplies. Its setter
   * carries the EpoxyTransformer annotation.
   */
  private final Provider<Scheduler> epoxyTransformerSchedulerProvider;

  /**
   * Providers are stored without null checks. A null provider only fails when injectMembers calls
   * get on it, after the fields before it have already been written.
   */
  public EventTicketsFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<EventTicketsPresenter> presenterProvider,
      Provider<EventTicketsAnalytics> analyticsProvider,
      Provider<TicketSaleAnalytics> ticketSaleAnalyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<CalendarIntegrationPresenter> calendarPresenterProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CalendarRouter> calendarRouterProvider,
      Provider<CalendarSelectNotifier> calendarSelectNotifierProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<MapWidgetController> mapWidgetControllerProvider,
      Provider<MapWidgetLocationClient> locationClientProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider,
      Provider<TranslationUpdater> sensorTranslationUpdaterProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider,
      Provider<Scheduler> epoxyTransformerSchedulerProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.ticketSaleAnalyticsProvider = ticketSaleAnalyticsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.calendarPresenterProvider = calendarPresenterProvider;
    this.calendarPreferencesProvider = calendarPreferencesProvider;
    this.calendarRouterProvider = calendarRouterProvider;
    this.calendarSelectNotifierProvider = calendarSelectNotifierProvider;
    this.customTabsControllerProvider = customTabsControllerProvider;
    this.mapWidgetControllerProvider = mapWidgetControllerProvider;
    this.locationClientProvider = locationClientProvider;
    this.authenticatedRedirectorProvider = authenticatedRedirectorProvider;
    this.sensorTranslationUpdaterProvider = sensorTranslationUpdaterProvider;
    this.dayOfEventTrackingProvider = dayOfEventTrackingProvider;
    this.scheduleBrightnessHelperProvider = scheduleBrightnessHelperProvider;
    this.contextThemeWrapperHelperProvider = contextThemeWrapperHelperProvider;
    this.epoxyTransformerSchedulerProvider = epoxyTransformerSchedulerProvider;
  }

  /**
   * create simply calls the constructor with the same argument order. All eighteen provider types
   * differ, so a misordered argument fails to compile.
   */
  public static MembersInjector<EventTicketsFragment> create(Provider<Logger> loggerProvider,
      Provider<EventTicketsPresenter> presenterProvider,
      Provider<EventTicketsAnalytics> analyticsProvider,
      Provider<TicketSaleAnalytics> ticketSaleAnalyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<CalendarIntegrationPresenter> calendarPresenterProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CalendarRouter> calendarRouterProvider,
      Provider<CalendarSelectNotifier> calendarSelectNotifierProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<MapWidgetController> mapWidgetControllerProvider,
      Provider<MapWidgetLocationClient> locationClientProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider,
      Provider<TranslationUpdater> sensorTranslationUpdaterProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<ContextThemeWrapperHelper> contextThemeWrapperHelperProvider,
      Provider<Scheduler> epoxyTransformerSchedulerProvider) {
    return new EventTicketsFragment_MembersInjector(loggerProvider, presenterProvider, analyticsProvider, ticketSaleAnalyticsProvider, rxSchedulerFactoryProvider, calendarPresenterProvider, calendarPreferencesProvider, calendarRouterProvider, calendarSelectNotifierProvider, customTabsControllerProvider, mapWidgetControllerProvider, locationClientProvider, authenticatedRedirectorProvider, sensorTranslationUpdaterProvider, dayOfEventTrackingProvider, scheduleBrightnessHelperProvider, contextThemeWrapperHelperProvider, epoxyTransformerSchedulerProvider);
  }

  @Override
  public void injectMembers(EventTicketsFragment instance) {
    // The inherited logger goes through BaseGalroTroFragment_MembersInjector, which keeps the
    // superclass's own setter as the single place that writes it.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // After the logger, fields are set in constructor-argument order. Each get happens once per
    // call, so a provider that throws leaves every later field unset while the earlier ones keep
    // their new values.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTicketSaleAnalytics(instance, ticketSaleAnalyticsProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    // The calendar presenter, preferences, router and select notifier are set one after another.
    // The router and notifier types are the same ones the activity and picker-fragment injectors
    // fill in.
    injectCalendarPresenter(instance, calendarPresenterProvider.get());
    injectCalendarPreferences(instance, calendarPreferencesProvider.get());
    injectCalendarRouter(instance, calendarRouterProvider.get());
    injectCalendarSelectNotifier(instance, calendarSelectNotifierProvider.get());
    injectCustomTabsController(instance, customTabsControllerProvider.get());
    injectMapWidgetController(instance, mapWidgetControllerProvider.get());
    // The map widget controller and its location client come from separate providers, so this
    // method does nothing to link the two.
    injectLocationClient(instance, locationClientProvider.get());
    injectAuthenticatedRedirector(instance, authenticatedRedirectorProvider.get());
    injectSensorTranslationUpdater(instance, sensorTranslationUpdaterProvider.get());
    injectDayOfEventTracking(instance, dayOfEventTrackingProvider.get());
    injectScheduleBrightnessHelper(instance, scheduleBrightnessHelperProvider.get());
    injectContextThemeWrapperHelper(instance, contextThemeWrapperHelperProvider.get());
    // Last write. Once it returns, all eighteen fields hold values fetched during this call.
    injectEpoxyTransformerScheduler(instance, epoxyTransformerSchedulerProvider.get());
  }

  /**
   * Each setter below assigns its field directly, so the fragment's fields must be visible from
   * this package rather than private.
   */
  public static void injectPresenter(EventTicketsFragment instance,
      EventTicketsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(EventTicketsFragment instance,
      EventTicketsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTicketSaleAnalytics(EventTicketsFragment instance,
      TicketSaleAnalytics ticketSaleAnalytics) {
    instance.ticketSaleAnalytics = ticketSaleAnalytics;
  }

  public static void injectRxSchedulerFactory(EventTicketsFragment instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectCalendarPresenter(EventTicketsFragment instance,
      CalendarIntegrationPresenter calendarPresenter) {
    instance.calendarPresenter = calendarPresenter;
  }

  public static void injectCalendarPreferences(EventTicketsFragment instance,
      CalendarPreferences calendarPreferences) {
    instance.calendarPreferences = calendarPreferences;
  }

  public static void injectCalendarRouter(EventTicketsFragment instance,
      CalendarRouter calendarRouter) {
    instance.calendarRouter = calendarRouter;
  }

  public static void injectCalendarSelectNotifier(EventTicketsFragment instance,
      CalendarSelectNotifier calendarSelectNotifier) {
    instance.calendarSelectNotifier = calendarSelectNotifier;
  }

  public static void injectCustomTabsController(EventTicketsFragment instance,
      CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }

  public static void injectMapWidgetController(EventTicketsFragment instance,
      MapWidgetController mapWidgetController) {
    instance.mapWidgetController = mapWidgetController;
  }

  public static void injectLocationClient(EventTicketsFragment instance,
      MapWidgetLocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  public static void injectAuthenticatedRedirector(EventTicketsFragment instance,
      AuthenticatedRedirector authenticatedRedirector) {
    instance.authenticatedRedirector = authenticatedRedirector;
  }

  public static void injectSensorTranslationUpdater(EventTicketsFragment instance,
      TranslationUpdater sensorTranslationUpdater) {
    instance.sensorTranslationUpdater = sensorTranslationUpdater;
  }

  public static void injectDayOfEventTracking(EventTicketsFragment instance,
      DayOfEventTracking dayOfEventTracking) {
    instance.dayOfEventTracking = dayOfEventTracking;
  }

  public static void injectScheduleBrightnessHelper(EventTicketsFragment instance,
      ScheduleBrightnessHelper scheduleBrightnessHelper) {
    instance.scheduleBrightnessHelper = scheduleBrightnessHelper;
  }

  public static void injectContextThemeWrapperHelper(EventTicketsFragment instance,
      ContextThemeWrapperHelper contextThemeWrapperHelper) {
    instance.contextThemeWrapperHelper = contextThemeWrapperHelper;
  }

  /**
   * The only setter here with an annotation. Its name matches the module's
   * provideEpoxyTransformerScheduler, while the Scheduler type alone does not say which scheduler
   * is meant.
   */
  @EpoxyTransformer
  public static void injectEpoxyTransformerScheduler(EventTicketsFragment instance,
      Scheduler epoxyTransformerScheduler) {
    instance.epoxyTransformerScheduler = epoxyTransformerScheduler;
  }
}
