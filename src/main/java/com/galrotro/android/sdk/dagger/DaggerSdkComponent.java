package com.galrotro.android.sdk.dagger;

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule;
import com.galrotro.android.epoxy.GalroTroEpoxyModule;
import com.galrotro.android.location.dagger.LocationControllerModule;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.mapbox.MapboxModule;
import com.galrotro.android.payment.GalroTroPaymentsModule;
import com.galrotro.android.rx.broadcast.RxBroadcastModule;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.DummyModule;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.users.SdkUsersModule;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule;
import com.galrotro.android.social.SocialModule;
import com.galrotro.android.social.contacts.ContactsModule;
import com.galrotro.android.transfer.SdkTransfersModule;
import com.galrotro.android.transitions.GalroTroTransitionsModule;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import io.reactivex.Scheduler;

/**
 * Single-instance component for the SDK graph; each cached binding is built at most once and then
 * shared by every caller for the life of this object.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSdkComponent implements SdkComponent {
  private final BaseSdkModule baseSdkModule;

  private final DayOfEventRepositoryModule dayOfEventRepositoryModule;

  private final SdkLoggingModule sdkLoggingModule;

  private final SdkSalesModule sdkSalesModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkUtilModule sdkUtilModule;

  private final DummyModule dummyModule;

  private final SdkPayoutsModule sdkPayoutsModule;

  private final SdkUsersModule sdkUsersModule;

  private final OAuthClientModule oAuthClientModule;

  private final SdkTransfersModule sdkTransfersModule;

  private final SocialModule socialModule;

  private final ContactsModule contactsModule;

  private final SdkMarketsModule sdkMarketsModule;

  private final SdkNetworkModule sdkNetworkModule;

  private final RxBroadcastModule rxBroadcastModule;

  private final GalroTroPaymentsModule galroTroPaymentsModule;

  private final MapboxModule mapboxModule;

  private final GalroTroEpoxyModule galroTroEpoxyModule;

  private final LocationModule locationModule;

  private final EventTicketsApiModule eventTicketsApiModule;

  private final MyTicketsApiModule myTicketsApiModule;

  private final SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModule;

  private final WidgetsApiModule widgetsApiModule;

  private final LocationControllerModule locationControllerModule;

  private final GalroTroTransitionsModule galroTroTransitionsModule;

  private final SensorTranslationUpdaterModule sensorTranslationUpdaterModule;

  // Each lazily cached binding starts as its own MemoizedSentinel. The sentinel is both the "not
  // built yet" marker and the lock object for that one field, so building one binding never blocks
  // threads building another.
  private volatile Object dayOfEventImagePicassoCompat = new MemoizedSentinel();

  // Cached IO scheduler, filled on the first call to namedScheduler(). Like every field below, it
  // holds either its sentinel or the built value and nothing else, which is what makes the
  // unchecked cast in the accessor hold.
  private volatile Object namedScheduler = new MemoizedSentinel();

  // Cached computation scheduler for namedScheduler2().
  private volatile Object namedScheduler2 = new MemoizedSentinel();

  // Cached main-thread scheduler for namedScheduler3().
  private volatile Object namedScheduler3 = new MemoizedSentinel();

  // Cached API scheduler for namedScheduler4().
  private volatile Object namedScheduler4 = new MemoizedSentinel();

  // Cached checkout scheduler for namedScheduler5().
  private volatile Object namedScheduler5 = new MemoizedSentinel();

  // Cached notification scheduler for namedScheduler6().
  private volatile Object namedScheduler6 = new MemoizedSentinel();

  // Cached logger scheduler for namedScheduler7().
  private volatile Object namedScheduler7 = new MemoizedSentinel();

  private volatile Object namedScheduler8 = new MemoizedSentinel();

  private volatile Object namedScheduler9 = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object widgetsImagePrefetcher = new MemoizedSentinel();

  private volatile Object headerImagePrefetcher = new MemoizedSentinel();

  private volatile Object sdkPreferences = new MemoizedSentinel();

  private volatile Object marketplaceNotifier = new MemoizedSentinel();

  private volatile Object marketingMessageRouter = new MemoizedSentinel();

  private volatile Object marketplaceController = new MemoizedSentinel();

  private volatile Object resourcesHelper = new MemoizedSentinel();

  private volatile Object saleClient = new MemoizedSentinel();

  private volatile Object payoutClient = new MemoizedSentinel();

  private volatile Object transactionsClient = new MemoizedSentinel();

  private volatile Object userClient = new MemoizedSentinel();

  private volatile Object permissionChecker = new MemoizedSentinel();

  private volatile Object sdkAuthCredentialsStore = new MemoizedSentinel();

  private volatile Object sdkAuthControllerImpl = new MemoizedSentinel();

  private volatile Object sdkAuthController = new MemoizedSentinel();

  private volatile Object authController = new MemoizedSentinel();

  private volatile Object authLogoutController = new MemoizedSentinel();

  private volatile Object sessionIdUUID = new MemoizedSentinel();

  private volatile Object accessTokenProvider = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object longTimeoutSdkApi = new MemoizedSentinel();

  private volatile Object namedScheduler10 = new MemoizedSentinel();

  private volatile Object namedScheduler11 = new MemoizedSentinel();

  private volatile Object namedScheduler12 = new MemoizedSentinel();

  private volatile Object namedScheduler13 = new MemoizedSentinel();

  private volatile Object namedScheduler14 = new MemoizedSentinel();

  private volatile Object namedScheduler15 = new MemoizedSentinel();

  private volatile Object namedScheduler16 = new MemoizedSentinel();

  private volatile Object namedScheduler17 = new MemoizedSentinel();

  private volatile Object namedScheduler18 = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory = new MemoizedSentinel();

  private volatile Object sdkTransfersController = new MemoizedSentinel();

  private volatile Object galroTroUserAutocomplete = new MemoizedSentinel();

  private volatile Object contactsDatabaseUserAutocomplete = new MemoizedSentinel();

  private volatile Object userAutocomplete = new MemoizedSentinel();

  private volatile Object contactsDatabase = new MemoizedSentinel();

  private volatile Object marketsController = new MemoizedSentinel();

  private volatile Object rxPaymentCardVault = new MemoizedSentinel();

  private volatile Object paymentMethodsStore = new MemoizedSentinel();

  private volatile Object rxPaymentMethodsStore = new MemoizedSentinel();

  private volatile Object rxPayoutMethodStore = new MemoizedSentinel();

  private volatile Object spreedly = new MemoizedSentinel();

  private volatile Object paymentCardVault = new MemoizedSentinel();

  private volatile Object paymentMethodsAnalytics = new MemoizedSentinel();

  private volatile Object saleAnalytics = new MemoizedSentinel();

  private volatile Object namedRect = new MemoizedSentinel();

  private volatile Object barcodeRenderer = new MemoizedSentinel();

  private volatile Object barcodeImageLoader = new MemoizedSentinel();

  private volatile Object screenshotPicassoCompat = new MemoizedSentinel();

  private volatile Object provideMyTicketsRespositoryAppInitializable = new MemoizedSentinel();

  private volatile Object workManager = new MemoizedSentinel();

  private volatile Object namedGeocodeMapper = new MemoizedSentinel();

  private volatile Object namedGeocodeMapper2 = new MemoizedSentinel();

  private volatile Object geocodeMapper = new MemoizedSentinel();

  private volatile Object namedCountryDeterminer = new MemoizedSentinel();

  private volatile Object namedGson = new MemoizedSentinel();

  private volatile Object oAuthFlowDelegate = new MemoizedSentinel();

  private volatile Object oAuthClient = new MemoizedSentinel();

  private volatile Object eventTicketsApi = new MemoizedSentinel();

  private volatile Object dayOfEventCacheScheduler = new MemoizedSentinel();

  private volatile Object eventTicketsDiskCache = new MemoizedSentinel();

  private volatile Object eventTicketsRefetcher = new MemoizedSentinel();

  private volatile Object eventTicketsRepository = new MemoizedSentinel();

  private volatile Object membershipCardsDiskCache = new MemoizedSentinel();

  private volatile Object membershipCardsRepository = new MemoizedSentinel();

  private volatile Object markdownTextProcessor = new MemoizedSentinel();

  private volatile Object myTicketsBuzzfeedApi = new MemoizedSentinel();

  private volatile Object myTicketsBuzzfeedController = new MemoizedSentinel();

  private volatile Object dayOfEventRepositoryFileManager = new MemoizedSentinel();

  private volatile Object googlePayPassesApi = new MemoizedSentinel();

  private volatile Object widgetsApi = new MemoizedSentinel();

  private volatile Object widgetsDiskCache = new MemoizedSentinel();

  private volatile Object widgetsRepository = new MemoizedSentinel();

  private volatile Object prefetchManager = new MemoizedSentinel();

  private volatile Object pdfApi = new MemoizedSentinel();

  private volatile Object pdfDiskCache = new MemoizedSentinel();

  private volatile Object pdfRepository = new MemoizedSentinel();

  private volatile Object myTicketsRepository = new MemoizedSentinel();

  private volatile Object provideEventTicketPurger = new MemoizedSentinel();

  private volatile Object provideWidgetPurger = new MemoizedSentinel();

  private volatile Object providePdfCachePurger = new MemoizedSentinel();

  private volatile Object provideScreenshotImageCachePurger = new MemoizedSentinel();

  private volatile Object provideMembershipCardCachePurger = new MemoizedSentinel();

  private volatile Object eventTicketsScreenshotStore = new MemoizedSentinel();

  private volatile Object screenshotImageCache = new MemoizedSentinel();

  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  private volatile Object fusedLocationProviderApiWrapper = new MemoizedSentinel();

  private volatile Object locationController = new MemoizedSentinel();

  private volatile Object translationUpdater = new MemoizedSentinel();

  private volatile Object accountRepository = new MemoizedSentinel();

  private volatile Object geofencingClient = new MemoizedSentinel();

  private volatile Object namedSharedPreferences = new MemoizedSentinel();

  private volatile Object namedCountingRepository = new MemoizedSentinel();

  private volatile Object geofencingPlatformRepository = new MemoizedSentinel();

  private volatile Object sqlDriver = new MemoizedSentinel();

  private volatile Object geofencingDatabase = new MemoizedSentinel();

  private volatile Object geofencingDataRepository = new MemoizedSentinel();

  private volatile Object oAuthClientPrivate = new MemoizedSentinel();

  // Only reachable through builder(), so every module reference is supplied in one place. Nothing
  // here checks for null, so a null module would only fail later, when a binding that needs it is
  // first built.
  private DaggerSdkComponent(BaseSdkModule baseSdkModuleParam,
      ContactsModule contactsModuleParam, DayOfEventRepositoryModule dayOfEventRepositoryModuleParam,
      DummyModule dummyModuleParam, EventTicketsApiModule eventTicketsApiModuleParam,
      LocationControllerModule locationControllerModuleParam, LocationModule locationModuleParam,
      MapboxModule mapboxModuleParam, MyTicketsApiModule myTicketsApiModuleParam,
      OAuthClientModule oAuthClientModuleParam, RxBroadcastModule rxBroadcastModuleParam,
      SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModuleParam,
      SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam, SdkLoggingModule sdkLoggingModuleParam,
      SdkMarketsModule sdkMarketsModuleParam, SdkNetworkModule sdkNetworkModuleParam,
      SdkPayoutsModule sdkPayoutsModuleParam, SdkSalesModule sdkSalesModuleParam,
      SdkTransfersModule sdkTransfersModuleParam, SdkUsersModule sdkUsersModuleParam,
      SdkUtilModule sdkUtilModuleParam, GalroTroEpoxyModule galroTroEpoxyModuleParam,
      GalroTroPaymentsModule galroTroPaymentsModuleParam,
      GalroTroTransitionsModule galroTroTransitionsModuleParam,
      SensorTranslationUpdaterModule sensorTranslationUpdaterModuleParam,
      SocialModule socialModuleParam, WidgetsApiModule widgetsApiModuleParam) {
    // Modules are only stored here, never called. Any work they do is deferred until the first
    // request for a binding that depends on them.
    this.baseSdkModule = baseSdkModuleParam;
    this.dayOfEventRepositoryModule = dayOfEventRepositoryModuleParam;
    this.sdkLoggingModule = sdkLoggingModuleParam;
    this.sdkSalesModule = sdkSalesModuleParam;
    this.sdkDummyAnalyticsModule = sdkDummyAnalyticsModuleParam;
    this.sdkUtilModule = sdkUtilModuleParam;
    this.dummyModule = dummyModuleParam;
    this.sdkPayoutsModule = sdkPayoutsModuleParam;
    this.sdkUsersModule = sdkUsersModuleParam;
    this.oAuthClientModule = oAuthClientModuleParam;
    this.sdkTransfersModule = sdkTransfersModuleParam;
    this.socialModule = socialModuleParam;
    this.contactsModule = contactsModuleParam;
    this.sdkMarketsModule = sdkMarketsModuleParam;
    this.sdkNetworkModule = sdkNetworkModuleParam;
    this.rxBroadcastModule = rxBroadcastModuleParam;
    this.galroTroPaymentsModule = galroTroPaymentsModuleParam;
    this.mapboxModule = mapboxModuleParam;
    this.galroTroEpoxyModule = galroTroEpoxyModuleParam;
    this.locationModule = locationModuleParam;
    this.eventTicketsApiModule = eventTicketsApiModuleParam;
    this.myTicketsApiModule = myTicketsApiModuleParam;
    this.sdkDayOfEventFileManagerModule = sdkDayOfEventFileManagerModuleParam;
    this.widgetsApiModule = widgetsApiModuleParam;
    this.locationControllerModule = locationControllerModuleParam;
    this.galroTroTransitionsModule = galroTroTransitionsModuleParam;
    this.sensorTranslationUpdaterModule = sensorTranslationUpdaterModuleParam;
  }

  // Entry point for creating the component. Call this once per graph, because each built component
  // keeps its own set of cached singletons.
  public static SdkComponent.Builder builder() {
    return new Builder();
  }

  // Returns the shared IO scheduler, creating it on first use with double-checked locking. Later
  // calls take the fast path and only read the volatile field.
  private Scheduler namedScheduler() {
    Object local = namedScheduler;
    // Fast path: anything other than the sentinel is the finished value, so no lock is taken.
    if (local instanceof MemoizedSentinel) {
      // Locks the sentinel read from the field, not this component. Two threads racing on first
      // use lock the same sentinel, so only one of them runs the provider.
      synchronized (local) {
        // Re-reads the field under the lock. If another thread finished first, its value is used
        // and the provider is not called a second time.
        local = namedScheduler;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory.provideIoScheduler2();
          // DoubleCheck.reentrantCheck accepts the new value only while the field still holds the
          // sentinel, or when it equals a value already stored. If building this binding
          // re-entered the accessor and stored a different instance, it throws instead of handing
          // out two singletons.
          namedScheduler = DoubleCheck.reentrantCheck(namedScheduler, local);
        }
      }
    }
    // Safe cast: past the checks above, the field only ever holds the provider's result.
    return (Scheduler) local;
  }

  // Returns the shared computation scheduler, using the same once-only locking as
  // namedScheduler().
  private Scheduler namedScheduler2() {
    Object local = namedScheduler2;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler2;
        if (local instanceof MemoizedSentinel) {
          // Runs only for the thread that wins the lock while the field still holds its sentinel.
          local = RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory.provideComputationsScheduler2();
          namedScheduler2 = DoubleCheck.reentrantCheck(namedScheduler2, local);
        }
      }
    }
    return (Scheduler) local;
  }

  // Returns the shared main-thread scheduler, with the same once-only locking as the other
  // scheduler accessors.
  private Scheduler namedScheduler3() {
    Object local = namedScheduler3;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler3;
        if (local instanceof MemoizedSentinel) {
          // Created on whichever thread first asks for it. Holding the lock does not move the work
          // onto the main thread.
          local = RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory.provideMainScheduler2();
          namedScheduler3 = DoubleCheck.reentrantCheck(namedScheduler3, local);
        }
      }
    }
    return (Scheduler) local;
  }

  // Returns the shared API scheduler, with the same once-only locking as the other scheduler
  // accessors.
  private Scheduler namedScheduler4() {
    Object local = namedScheduler4;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler4;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory.provideApiScheduler2();
          namedScheduler4 = DoubleCheck.reentrantCheck(namedScheduler4, local);
        }
      }
    }
    return (Scheduler) local;
  }

  // Returns the shared checkout scheduler, with the same once-only locking as the other scheduler
  // accessors.
  private Scheduler namedScheduler5() {
    Object local = namedScheduler5;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler5;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory.provideCheckoutScheduler2();
          namedScheduler5 = DoubleCheck.reentrantCheck(namedScheduler5, local);
        }
      }
    }
    return (Scheduler) local;
  }

  // Returns the shared notification scheduler, with the same once-only locking as the other
  // scheduler accessors.
  private Scheduler namedScheduler6() {
    Object local = namedScheduler6;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler6;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory.provideNotificationScheduler2();
          namedScheduler6 = DoubleCheck.reentrantCheck(namedScheduler6, local);
        }
      }
    }
    return (Scheduler) local;
  }

  // Returns the shared logger scheduler, with the same once-only locking as the other scheduler
  // accessors.
  private Scheduler namedScheduler7() {
    Object local = namedScheduler7;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler7;
        if (local instanceof MemoizedSentinel) {
          // If this provider throws, the field keeps its sentinel. The next call then tries to
          // build the scheduler again rather than caching the failure.
          local = RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory.provideLoggerScheduler2();
          namedScheduler7 = DoubleCheck.reentrantCheck(namedScheduler7, local);
        }
      }
    }
    return (Scheduler) local;
  }
}
