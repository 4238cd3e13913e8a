package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule;
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.venue.commerce.android.di.application.SdkDummyVenueCommerceApplicationModule;
import com.galrotro.venue.commerce.android.di.application.SdkDummyVenueCommerceApplicationModule_ProvidesUserSessionInitializingControllerFactory;
import com.galrotro.venue.commerce.android.di.application.SdkDummyVenueCommerceApplicationModule_ProvidesVenueNextAvailabilityResponseMapperFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component for the SDK UI. Objects scoped to it are built at most once per instance, on
 * first request, and shared by every fragment component created beneath it.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  // Scoped instances, built lazily; each holds a MemoizedSentinel until first use.
  private volatile Object eventTicketsAnalytics = new MemoizedSentinel();

  private volatile Object transferCancelAnalytics = new MemoizedSentinel();

  private volatile Object weatherAttribution = new MemoizedSentinel();

  private volatile Object calendarPreferences = new MemoizedSentinel();

  private volatile Object calendarStore = new MemoizedSentinel();

  private volatile Object calendarFeatureDelegate = new MemoizedSentinel();

  private volatile Object ticketsCarouselAnalytics = new MemoizedSentinel();

  private final SdkComponent sdkComponent;

  private final SdkDummyVenueCommerceApplicationModule sdkDummyVenueCommerceApplicationModule;

  /**
   * Per-fragment subcomponent. The navigator and brightness helper here are shared by every
   * carousel, screenshot and event-tickets component built from the same instance, not from
   * separate ones.
   */
  private final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private volatile Object dayOfEventNavigator = new MemoizedSentinel();

    private volatile Object scheduleBrightnessHelper = new MemoizedSentinel();

    private final class TicketsCarouselFragmentComponentBuilder implements TicketsCarouselFragmentComponent.Builder {
      @Override
      public TicketsCarouselFragmentComponent build() {
        // Each build() makes a fresh module and component, so a new component gets its own
        // presenter and never reuses one held by an earlier component.
        return new TicketsCarouselFragmentComponentImpl(new TicketsCarouselMvpModule());
      }
    }

    private final class TicketsCarouselFragmentComponentImpl implements TicketsCarouselFragmentComponent {
      private final TicketsCarouselMvpModule ticketsCarouselMvpModule;

      private volatile Object ticketsCarouselPresenter = new MemoizedSentinel();

      private TicketsCarouselFragmentComponentImpl(TicketsCarouselMvpModule ticketsCarouselMvpModule) {

        this.ticketsCarouselMvpModule = ticketsCarouselMvpModule;
      }

      private TicketsCarouselPresenter ticketsCarouselPresenter() {
        // Read the volatile field once into a local so the fast path costs a single volatile read
        // once the presenter exists.
        Object local = ticketsCarouselPresenter;
        if (local instanceof MemoizedSentinel) {
          // Lock on the sentinel object itself, then re-read the field: a thread that waited here
          // finds the presenter another thread already built and skips building a second one.
          synchronized (local) {
            local = ticketsCarouselPresenter;
            if (local instanceof MemoizedSentinel) {
              local = TicketsCarouselMvpModule_ProvidePresenterFactory.providePresenter(ticketsCarouselMvpModule, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()), Preconditions.checkNotNullFromComponent(sdkComponent.pdfRepository()), dayOfEventNavigator(), scheduleBrightnessHelper(), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
              // reentrantCheck fails if building the presenter re-entered this provider on the
              // same thread and stored a different instance, so a dependency cycle cannot leave
              // two presenters.
              ticketsCarouselPresenter = DoubleCheck.reentrantCheck(ticketsCarouselPresenter, local);
            }
          }
        }
        // The cast is safe only once the field holds a built value; it is never reached while the
        // field holds the sentinel.
        return (TicketsCarouselPresenter) local;
      }

      @Override
      public void inject(TicketsCarouselFragment ticketsCarouselFragment) {
        injectTicketsCarouselFragment(ticketsCarouselFragment);
      }

      /**
       * Order follows the base class first: the logger from the base fragment is set before the
       * carousel's own members, and every injected value is checked non-null before assignment.
       */
      private TicketsCarouselFragment injectTicketsCarouselFragment(
          TicketsCarouselFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        // The same presenter instance is injected on every call for this component, so injecting a
        // second fragment through one component makes them share a presenter.
        TicketsCarouselFragment_MembersInjector.injectPresenter(instance, ticketsCarouselPresenter());
        TicketsCarouselFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
        TicketsCarouselFragment_MembersInjector.injectAnalytics(instance, ticketsCarouselAnalytics());
        return instance;
      }
    }

    private final class TicketScreenshotFragmentComponentBuilder implements TicketScreenshotFragmentComponent.Builder {
      @Override
      public TicketScreenshotFragmentComponent build() {
        return new TicketScreenshotFragmentComponentImpl(new TicketScreenshotMvpModule());
      }
    }

    private final class TicketScreenshotFragmentComponentImpl implements TicketScreenshotFragmentComponent {
      private final TicketScreenshotMvpModule ticketScreenshotMvpModule;

      private volatile Object ticketScreenshotPresenter = new MemoizedSentinel();

      private TicketScreenshotFragmentComponentImpl(TicketScreenshotMvpModule ticketScreenshotMvpModule) {

        this.ticketScreenshotMvpModule = ticketScreenshotMvpModule;
      }

      private TicketScreenshotPresenter ticketScreenshotPresenter() {
        Object local = ticketScreenshotPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = ticketScreenshotPresenter;
            if (local instanceof MemoizedSentinel) {
              // Takes both scheduler factories from the SDK component; they come from two
              // different provider methods and are not interchangeable.
              local = TicketScreenshotMvpModule_ProvidePresenterFactory.providePresenter(ticketScreenshotMvpModule, dayOfEventNavigator(), Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsImageCache()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
              ticketScreenshotPresenter = DoubleCheck.reentrantCheck(ticketScreenshotPresenter, local);
            }
          }
        }
        return (TicketScreenshotPresenter) local;
      }

      @Override
      public void inject(TicketScreenshotFragment ticketScreenshotFragment) {
        injectTicketScreenshotFragment(ticketScreenshotFragment);
      }

      private TicketScreenshotFragment injectTicketScreenshotFragment(
          TicketScreenshotFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        TicketScreenshotFragment_MembersInjector.injectPresenter(instance, ticketScreenshotPresenter());
        TicketScreenshotFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.screenshotPicasso()));
        TicketScreenshotFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
        return instance;
      }
    }

    /**
     * Holds the five modules supplied at creation. The transfer-sell controller, scheduler,
     * presenters, directions API, map widget parts and epoxy scheduler are each memoized once per
     * component instance.
     */
    private final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentComponent {
      private final CalendarAddMvpModule calendarAddMvpModule;

      private final MapWidgetModule mapWidgetModule;

      private final GoogleMapsDirectionsModule googleMapsDirectionsModule;

      private final EventTicketsMvpModule eventTicketsMvpModule;

      private final EventTicketsFragmentModule eventTicketsFragmentModule;

      private volatile Object eventTicketsTransferSellControllerImpl = new MemoizedSentinel();

      private volatile Object presenterViewModelScheduler = new MemoizedSentinel();

      private volatile Object eventTicketsPresenter = new MemoizedSentinel();

      private volatile Object calendarIntegrationPresenter = new MemoizedSentinel();

      private volatile Object googleMapsDirectionsApi = new MemoizedSentinel();

      private volatile Object mapWidgetInteractor = new MemoizedSentinel();

      private volatile Object mapWidgetController = new MemoizedSentinel();

      private volatile Object epoxyTransformerScheduler = new MemoizedSentinel();

      private EventTicketsFragmentComponentImpl(EventTicketsMvpModule eventTicketsMvpModule,
          EventTicketsFragmentModule eventTicketsFragmentModule,
          CalendarAddMvpModule calendarAddMvpModule, MapWidgetModule mapWidgetModule,
          GoogleMapsDirectionsModule googleMapsDirectionsModule) {

        this.calendarAddMvpModule = calendarAddMvpModule;
        this.mapWidgetModule = mapWidgetModule;
        this.googleMapsDirectionsModule = googleMapsDirectionsModule;
        this.eventTicketsMvpModule = eventTicketsMvpModule;
        this.eventTicketsFragmentModule = eventTicketsFragmentModule;
      }

      private EventTicketsTransferSellControllerImpl eventTicketsTransferSellControllerImpl() {
        Object local = eventTicketsTransferSellControllerImpl;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = eventTicketsTransferSellControllerImpl;
            if (local instanceof MemoizedSentinel) {
              // Building this controller may first build transferCancelAnalytics on the outer
              // component. That value is then shared across all event-tickets components.
              local = EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory.provideEventTicketsTransferSellController(eventTicketsFragmentModule, Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.logger()), Preconditions.checkNotNullFromComponent(sdkComponent.authLogoutController()), transferCancelAnalytics());
              eventTicketsTransferSellControllerImpl = DoubleCheck.reentrantCheck(eventTicketsTransferSellControllerImpl, local);
            }
          }
        }
        return (EventTicketsTransferSellControllerImpl) local;
      }

      private Scheduler presenterViewModelScheduler() {
        Object local = presenterViewModelScheduler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = presenterViewModelScheduler;
            if (local instanceof MemoizedSentinel) {
              // The scheduler comes only from the module, with no SDK dependencies, and is cached
              // so the presenter and any other user in this component see the same Scheduler.
              local = EventTicketsMvpModule_ProvidePresenterSchedulerFactory.providePresenterScheduler(eventTicketsMvpModule);
              presenterViewModelScheduler = DoubleCheck.reentrantCheck(presenterViewModelScheduler, local);
            }
          }
        }
        return (Scheduler) local;
      }

      private EventTicketsPresenter eventTicketsPresenter() {
        Object local = eventTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = eventTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
              // Building the presenter can trigger first-time construction of several other
              // memoized values: the navigator, the transfer-sell controller, the brightness
              // helper, the view-model scheduler and outer-scoped analytics and weather
              // attribution. These nested builds run while this component's lock is held. The two
              // venue-commerce values are unscoped and are requested fresh from the module on each
              // build.
              local = EventTicketsMvpModule_ProvidePresenterFactory.providePresenter(eventTicketsMvpModule, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()), eventTicketsAnalytics(), Preconditions.checkNotNullFromComponent(sdkComponent.pdfRepository()), Preconditions.checkNotNullFromComponent(sdkComponent.widgetsRepository()), dayOfEventNavigator(), eventTicketsTransferSellControllerImpl(), Preconditions.checkNotNullFromComponent(sdkComponent.getMarketplaceController()), Preconditions.checkNotNullFromComponent(sdkComponent.googlePayPassesRepository()), Preconditions.checkNotNullFromComponent(sdkComponent.locationController()), SdkDummyVenueCommerceApplicationModule_ProvidesUserSessionInitializingControllerFactory.providesUserSessionInitializingController(sdkDummyVenueCommerceApplicationModule), Preconditions.checkNotNullFromComponent(sdkComponent.networkStatusService()), weatherAttribution(), scheduleBrightnessHelper(), SdkDummyVenueCommerceApplicationModule_ProvidesVenueNextAvailabilityResponseMapperFactory.providesVenueNextAvailabilityResponseMapper(sdkDummyVenueCommerceApplicationModule), Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()), Preconditions.checkNotNullFromComponent(sdkComponent.logger()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()), presenterViewModelScheduler());
              eventTicketsPresenter = DoubleCheck.reentrantCheck(eventTicketsPresenter, local);
            }
          }
        }
        return (EventTicketsPresenter) local;
      }

      private CalendarIntegrationPresenter calendarIntegrationPresenter() {
        Object local = calendarIntegrationPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = calendarIntegrationPresenter;
            if (local instanceof MemoizedSentinel) {
              // The calendar store, preferences and feature delegate are scoped to the outer
              // component. Every event-tickets component's calendar presenter shares them, even
              // though each component has its own presenter.
              local = CalendarAddMvpModule_ProvidePresenterFactory.providePresenter(calendarAddMvpModule, calendarStore(), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), calendarPreferences(), calendarFeatureDelegate());
              calendarIntegrationPresenter = DoubleCheck.reentrantCheck(calendarIntegrationPresenter, local);
            }
          }
        }
        return (CalendarIntegrationPresenter) local;
      }

      /**
       * Unscoped: each call builds a new OkHttpClient from the module using the SDK context, with
       * no caching.
       */
      private OkHttpClient directionsOkHttpClient() {
        return GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory.provideDirectionsOkHttpClient(googleMapsDirectionsModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
      }

      /**
       * Unscoped as well: each call builds a new Retrofit over a new OkHttpClient, so callers that
       * need one shared client must hold on to the result themselves.
       */
      private Retrofit directionsRetrofit() {
        return GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory.provideDirectionsRetrofit(googleMapsDirectionsModule, directionsOkHttpClient(), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
      }

    }
  }
}
