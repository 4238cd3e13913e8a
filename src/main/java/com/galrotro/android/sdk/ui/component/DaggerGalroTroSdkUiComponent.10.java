package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetInteractor;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetControllerFactory;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetInteractorFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsService;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.venue.commerce.android.di.application.SdkDummyVenueCommerceApplicationModule;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Component for the SDK UI layer; everything not built by its own modules is pulled from the
 * required SdkComponent.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  /**
   * Each scoped binding starts as a MemoizedSentinel and is swapped for the real value on first
   * use; volatile makes that write visible to threads that read the field without holding the
   * lock.
   */
  private volatile Object calendarRouter = new MemoizedSentinel();

  private volatile Object dayOfEventTracking = new MemoizedSentinel();

  private volatile Object calendarSelectNotifier = new MemoizedSentinel();

  private volatile Object eventTicketsAnalytics = new MemoizedSentinel();

  private volatile Object ticketSaleAnalytics = new MemoizedSentinel();

  private volatile Object calendarPreferences = new MemoizedSentinel();

  /**
   * Source of the logger, network status, schedulers and sensor updater; calls through it are
   * wrapped in checkNotNullFromComponent, so a null from it fails at injection time.
   */
  private final SdkComponent sdkComponent;

  private static final class Builder implements GalroTroSdkUiComponent.Builder {
    private SdkComponent sdkComponent;

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      // Rejects null up front so the error points at the caller rather than at build().
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public GalroTroSdkUiComponent build() {
      // build() throws if sdkComponent() was never called, since it is the one dependency that
      // cannot be created here.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // All modules are created fresh here, so every component built gets its own module instances
      // and its own cached scoped values.
      return new DaggerGalroTroSdkUiComponent(new SdkCalendarModule(), new SdkCompatModule(), new SdkDummyAnalyticsModule(), new SdkDummyCxModule(), new SdkDummyTrackingModule(), new SdkDummyVenueCommerceApplicationModule(), new SdkFeatureSwitchModule(), new SdkMyTicketsFeatureDelegateModule(), new SdkRoutingModule(), new SdkWidgetModule(), sdkComponent);
    }
  }

  /**
   * Fragment-level subcomponent; its cached fields live as long as this instance, while the outer
   * fields are shared by every subcomponent of the same parent.
   */
  private final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private volatile Object customTabsController = new MemoizedSentinel();

    private volatile Object dayOfEventNavigator = new MemoizedSentinel();

    private volatile Object scheduleBrightnessHelper = new MemoizedSentinel();

    private volatile Object mapWidgetLocationClient = new MemoizedSentinel();

    private final class EventTicketsFragmentComponentBuilder implements EventTicketsFragmentComponent.Builder {
      @Override
      public EventTicketsFragmentComponent build() {
        // A new subcomponent, and so new presenters, map widget objects and scheduler, on every
        // build() call.
        return new EventTicketsFragmentComponentImpl(new EventTicketsMvpModule(), new EventTicketsFragmentModule(), new CalendarAddMvpModule(), new MapWidgetModule(), new GoogleMapsDirectionsModule());
      }
    }

    /**
     * Scoped values here are created at most once per subcomponent instance and reused across
     * every inject() call on it.
     */
    private final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentComponent {
      private volatile Object eventTicketsPresenter = new MemoizedSentinel();

      private volatile Object calendarIntegrationPresenter = new MemoizedSentinel();

      private volatile Object googleMapsDirectionsApi = new MemoizedSentinel();

      private volatile Object mapWidgetInteractor = new MemoizedSentinel();

      private volatile Object mapWidgetController = new MemoizedSentinel();

      private volatile Object epoxyTransformerScheduler = new MemoizedSentinel();

      private final EventTicketsFragmentModule eventTicketsFragmentModule;

      private final MapWidgetModule mapWidgetModule;

      private final GoogleMapsDirectionsModule googleMapsDirectionsModule;

      /**
       * Unscoped: a new service is made on each call, but it is only reached from
       * googleMapsDirectionsApi(), which caches its result.
       */
      private GoogleMapsDirectionsService googleMapsDirectionsService() {
        return GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory.provideDirectionsService(googleMapsDirectionsModule, directionsRetrofit());
      }

      private GoogleMapsDirectionsApi googleMapsDirectionsApi() {
        // Double-checked lazy init: the unlocked read skips the lock once a value is stored, and
        // the re-read inside the lock stops two threads that both saw the sentinel from each
        // building an instance.
        Object local = googleMapsDirectionsApi;
        if (local instanceof MemoizedSentinel) {
          // Locking on the sentinel object itself works because each field starts with its own
          // MemoizedSentinel, so different scoped values never contend for one lock.
          synchronized (local) {
            local = googleMapsDirectionsApi;
            if (local instanceof MemoizedSentinel) {
              local = GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory.provideGoogleMapsDirectionsApi(googleMapsDirectionsModule, googleMapsDirectionsService());
              // reentrantCheck fails if providing this value recursively stored a different one
              // into the same field, so a dependency cycle that loops back here surfaces as an
              // error instead of two live instances.
              googleMapsDirectionsApi = DoubleCheck.reentrantCheck(googleMapsDirectionsApi, local);
            }
          }
        }
        return (GoogleMapsDirectionsApi) local;
      }

      private MapWidgetInteractor mapWidgetInteractor() {
        Object local = mapWidgetInteractor;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = mapWidgetInteractor;
            if (local instanceof MemoizedSentinel) {
              local = MapWidgetModule_ProvideMapWidgetInteractorFactory.provideMapWidgetInteractor(mapWidgetModule, googleMapsDirectionsApi());
              mapWidgetInteractor = DoubleCheck.reentrantCheck(mapWidgetInteractor, local);
            }
          }
        }
        return (MapWidgetInteractor) local;
      }

      private MapWidgetController mapWidgetController() {
        Object local = mapWidgetController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = mapWidgetController;
            if (local instanceof MemoizedSentinel) {
              // Building the controller first forces the interactor, which in turn forces the
              // directions API, so the first call may create all three.
              local = MapWidgetModule_ProvideMapWidgetControllerFactory.provideMapWidgetController(mapWidgetModule, mapWidgetInteractor(), mapWidgetLocationClient(), Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxSchedulerFactory2()));
              mapWidgetController = DoubleCheck.reentrantCheck(mapWidgetController, local);
            }
          }
        }
        return (MapWidgetController) local;
      }

      /**
       * Cached so repeated injections into fragments from this subcomponent get the same
       * Scheduler.
       */
      private Scheduler epoxyTransformerScheduler() {
        Object local = epoxyTransformerScheduler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = epoxyTransformerScheduler;
            if (local instanceof MemoizedSentinel) {
              local = EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory.provideEpoxyTransformerScheduler(eventTicketsFragmentModule);
              epoxyTransformerScheduler = DoubleCheck.reentrantCheck(epoxyTransformerScheduler, local);
            }
          }
        }
        return (Scheduler) local;
      }

      @Override
      public void inject(EventTicketsFragment view) {
        injectEventTicketsFragment(view);
      }

      /**
       * Fills the base class logger first, then the fragment's own fields; any provider that is
       * not yet cached is built during this call, so the first injection can be the slow one.
       */
      private EventTicketsFragment injectEventTicketsFragment(EventTicketsFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
        EventTicketsFragment_MembersInjector.injectPresenter(instance, eventTicketsPresenter());
        // Analytics, calendar and tracking objects come from the outer component, so they are
        // shared with every fragment subcomponent of this parent.
        EventTicketsFragment_MembersInjector.injectAnalytics(instance, DaggerGalroTroSdkUiComponent.this.eventTicketsAnalytics());
        EventTicketsFragment_MembersInjector.injectTicketSaleAnalytics(instance, DaggerGalroTroSdkUiComponent.this.ticketSaleAnalytics());
        EventTicketsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxSchedulerFactory2()));
        EventTicketsFragment_MembersInjector.injectCalendarPresenter(instance, calendarIntegrationPresenter());
        EventTicketsFragment_MembersInjector.injectCalendarPreferences(instance, DaggerGalroTroSdkUiComponent.this.calendarPreferences());
        EventTicketsFragment_MembersInjector.injectCalendarRouter(instance, DaggerGalroTroSdkUiComponent.this.calendarRouter());
        EventTicketsFragment_MembersInjector.injectCalendarSelectNotifier(instance, DaggerGalroTroSdkUiComponent.this.calendarSelectNotifier());
        EventTicketsFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
        // The controller and the location client passed next come from the same cached fields, so
        // the fragment sees the instance the controller was built with.
        EventTicketsFragment_MembersInjector.injectMapWidgetController(instance, mapWidgetController());
        EventTicketsFragment_MembersInjector.injectLocationClient(instance, mapWidgetLocationClient());
        EventTicketsFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
        EventTicketsFragment_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.sensorTranslationUpdater()));
        EventTicketsFragment_MembersInjector.injectDayOfEventTracking(instance, DaggerGalroTroSdkUiComponent.this.dayOfEventTracking());
        EventTicketsFragment_MembersInjector.injectScheduleBrightnessHelper(instance, scheduleBrightnessHelper());
        EventTicketsFragment_MembersInjector.injectContextThemeWrapperHelper(instance, DaggerGalroTroSdkUiComponent.this.impl());
        EventTicketsFragment_MembersInjector.injectEpoxyTransformerScheduler(instance, epoxyTransformerScheduler());
        return instance;
      }
    }
  }

  private final class GalroTroFragmentComponentBuilder implements GalroTroFragmentComponent.Builder {
    private DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    @Override
    public GalroTroFragmentComponentBuilder supportInfoNavigatorDelegate(
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegate) {
      // Null is rejected here so build() only has to check that the setter was called.
      this.supportInfoNavigatorDelegate = Preconditions.checkNotNull(supportInfoNavigatorDelegate);
      return this;
    }

    @Override
    public GalroTroFragmentComponent build() {
      // Throws if supportInfoNavigatorDelegate() was never set.
      Preconditions.checkBuilderRequirement(supportInfoNavigatorDelegate, DelegatingSupportInfoNavigator.class);
      // A fresh TransfersModule per build(), paired with the delegate passed by the caller.
      return new GalroTroFragmentComponentImpl(new TransfersModule(), supportInfoNavigatorDelegate);
    }
  }
}
