package com.galrotro.android.sdk.dagger;

import com.galrotro.android.contract.AppInitializable;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideMembershipCardCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWidgetPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWriteSchedulerFactory;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.sdk.auth.OAuthClientImpl;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthFlowDelegate;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideOauthScopeFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.work.GalroTroWorkManagerImpl;
import com.galrotro.android.work.GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import io.reactivex.Scheduler;

/**
 * Dependency graph for the SDK. Each scoped binding is a volatile field that starts as a
 * MemoizedSentinel and is swapped for the built instance on first use. The other providers build a
 * new object on every call.
 */
public final class DaggerSdkComponent implements SdkComponent {
  /**
   * A field still holds a MemoizedSentinel only while its binding has not been built. Every getter
   * checks for that with instanceof, so a sentinel must never be shared between fields or stored
   * after construction.
   */
  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object sdkAuthController = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object workManager = new MemoizedSentinel();

  private volatile Object namedGeocodeMapper = new MemoizedSentinel();

  private volatile Object namedGeocodeMapper2 = new MemoizedSentinel();

  private volatile Object geocodeMapper = new MemoizedSentinel();

  private volatile Object oAuthFlowDelegate = new MemoizedSentinel();

  private volatile Object dayOfEventCacheScheduler = new MemoizedSentinel();

  private volatile Object eventTicketsRefetcher = new MemoizedSentinel();

  private volatile Object eventTicketsRepository = new MemoizedSentinel();

  private volatile Object membershipCardsRepository = new MemoizedSentinel();

  private volatile Object dayOfEventRepositoryFileManager = new MemoizedSentinel();

  private volatile Object widgetsRepository = new MemoizedSentinel();

  private volatile Object pdfRepository = new MemoizedSentinel();

  private volatile Object provideEventTicketPurger = new MemoizedSentinel();

  private volatile Object provideWidgetPurger = new MemoizedSentinel();

  private volatile Object providePdfCachePurger = new MemoizedSentinel();

  private volatile Object provideScreenshotImageCachePurger = new MemoizedSentinel();

  private volatile Object provideMembershipCardCachePurger = new MemoizedSentinel();

  private volatile Object eventTicketsScreenshotStore = new MemoizedSentinel();

  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  private volatile Object fusedLocationProviderApiWrapper = new MemoizedSentinel();

  private final BaseSdkModule baseSdkModule;

  private final DayOfEventRepositoryModule dayOfEventRepositoryModule;

  private final SdkLoggingModule sdkLoggingModule;

  private final OAuthClientModule oAuthClientModule;

  private final LocationModule locationModule;

  /**
   * This builds a new initializable on every call from the shared workManager() binding, so
   * callers must not expect the same wrapper twice.
   */
  private AppInitializable provideAndroidWorkManagerInitializable() {
    return GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory.provideAndroidWorkManagerInitializable(workManager());
  }

  private GeocodeMapper namedGeocodeMapper() {
    Object local = namedGeocodeMapper;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel that was read, so each binding has its own lock, and threads
      // asking for different bindings never block each other. After construction no thread takes
      // this lock again.
      synchronized (local) {
        // This is a second read under the lock. Another thread may have finished building while
        // this one waited, and without it the provider would run twice and two instances would
        // exist.
        local = namedGeocodeMapper;
        if (local instanceof MemoizedSentinel) {
          local = LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory.provideGeocodeMapperAndroid$galrotro_location_core_release(locationModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          // reentrantCheck throws if the field no longer holds the sentinel but a different
          // instance, which happens when building this binding reached its own getter again.
          // Writing the volatile field after construction lets later readers see a fully built
          // object without locking.
          namedGeocodeMapper = DoubleCheck.reentrantCheck(namedGeocodeMapper, local);
        }
      }
    }
    return (GeocodeMapper) local;
  }

  private GeocodeMapper namedGeocodeMapper2() {
    Object local = namedGeocodeMapper2;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedGeocodeMapper2;
        if (local instanceof MemoizedSentinel) {
          local = LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory.provideGeocodeMapperGooglePlay$galrotro_location_core_release(locationModule, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          namedGeocodeMapper2 = DoubleCheck.reentrantCheck(namedGeocodeMapper2, local);
        }
      }
    }
    return (GeocodeMapper) local;
  }

  /**
   * This combined mapper is built from both named mappers, so the first call may build up to three
   * bindings. The Android-backed one and the Google Play one are always built in that order,
   * before this one.
   */
  private GeocodeMapper geocodeMapper() {
    Object local = geocodeMapper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geocodeMapper;
        if (local instanceof MemoizedSentinel) {
          // The named mappers are taken while this binding's lock is held. A provider along this
          // chain that asks for geocodeMapper() again would be caught by reentrantCheck instead of
          // deadlocking, since Java monitors are reentrant.
          local = LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory.provideGeocodeMapper$galrotro_location_core_release(locationModule, namedGeocodeMapper(), namedGeocodeMapper2());
          geocodeMapper = DoubleCheck.reentrantCheck(geocodeMapper, local);
        }
      }
    }
    return (GeocodeMapper) local;
  }

  private OAuthFlowDelegate oAuthFlowDelegate() {
    Object local = oAuthFlowDelegate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = oAuthFlowDelegate;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory.providesOAuthFlowDelegate$sdk_auth_release(oAuthClientModule);
          oAuthFlowDelegate = DoubleCheck.reentrantCheck(oAuthFlowDelegate, local);
        }
      }
    }
    return (OAuthFlowDelegate) local;
  }

  /**
   * This is unscoped, so each call makes a new client. It shares the singleton flow delegate, auth
   * controller and API with every other client, but reads the client id, redirect URI and scope
   * from the module again each time.
   */
  private OAuthClientImpl oAuthClientImpl() {
    return new OAuthClientImpl(oAuthFlowDelegate(), sdkAuthController(), sdkApi(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), baseSdkModule.provideRedirectUri(), BaseSdkModule_ProvideOauthScopeFactory.provideOauthScope(baseSdkModule));
  }

  private Scheduler dayOfEventCacheScheduler() {
    Object local = dayOfEventCacheScheduler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventCacheScheduler;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideWriteSchedulerFactory.provideWriteScheduler(dayOfEventRepositoryModule);
          dayOfEventCacheScheduler = DoubleCheck.reentrantCheck(dayOfEventCacheScheduler, local);
        }
      }
    }
    return (Scheduler) local;
  }

  /**
   * The refetcher is built with the shared Rx scheduler factory, not with the write scheduler
   * bound in dayOfEventCacheScheduler().
   */
  private EventTicketsRefetcher eventTicketsRefetcher() {
    Object local = eventTicketsRefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsRefetcher;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory.provideEventTicketsRefetcher(dayOfEventRepositoryModule, rxSchedulerFactory2());
          eventTicketsRefetcher = DoubleCheck.reentrantCheck(eventTicketsRefetcher, local);
        }
      }
    }
    return (EventTicketsRefetcher) local;
  }

  private MembershipCardsApiService membershipCardsApiService() {
    return new MembershipCardsApiService(sdkApi());
  }

  /**
   * This builds a new manager on every call. The purger set it receives comes from
   * setEventTicketCachePurgers() at that moment, so each manager holds its own set of the
   * singleton purgers.
   */
  private PrefetchManagerImpl prefetchManagerImpl() {
    return new PrefetchManagerImpl(setEventTicketCachePurgers(), galroTroWorkManager(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
  }

  /**
   * Each purger below is a singleton tied to one singleton repository or cache. Asking for a
   * purger first builds its repository, with that repository's own lock taken while this one is
   * held.
   */
  private DayOfEventCachePurger provideEventTicketPurger() {
    Object local = provideEventTicketPurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideEventTicketPurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory.provideEventTicketPurger(dayOfEventRepositoryModule, eventTicketsRepository());
          provideEventTicketPurger = DoubleCheck.reentrantCheck(provideEventTicketPurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger provideWidgetPurger() {
    Object local = provideWidgetPurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideWidgetPurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideWidgetPurgerFactory.provideWidgetPurger(dayOfEventRepositoryModule, widgetsRepository());
          provideWidgetPurger = DoubleCheck.reentrantCheck(provideWidgetPurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger providePdfCachePurger() {
    Object local = providePdfCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = providePdfCachePurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory.providePdfCachePurger(dayOfEventRepositoryModule, pdfRepository());
          providePdfCachePurger = DoubleCheck.reentrantCheck(providePdfCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger provideScreenshotImageCachePurger() {
    Object local = provideScreenshotImageCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideScreenshotImageCachePurger;
        if (local instanceof MemoizedSentinel) {
          // Unlike its siblings, this purger takes an image cache rather than a repository, from
          // eventTicketsImageCache().
          local = DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory.provideScreenshotImageCachePurger(dayOfEventRepositoryModule, eventTicketsImageCache());
          provideScreenshotImageCachePurger = DoubleCheck.reentrantCheck(provideScreenshotImageCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger provideMembershipCardCachePurger() {
    Object local = provideMembershipCardCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideMembershipCardCachePurger;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideMembershipCardCachePurgerFactory.provideMembershipCardCachePurger(dayOfEventRepositoryModule, membershipCardsRepository());
          provideMembershipCardCachePurger = DoubleCheck.reentrantCheck(provideMembershipCardCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  /**
   * Building the store may first build the screenshot image loader, the Rx scheduler factory and
   * the file manager, in that order. All three are shared with other bindings.
   */
  private EventTicketsScreenshotStore eventTicketsScreenshotStore() {
    Object local = eventTicketsScreenshotStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsScreenshotStore;
        if (local instanceof MemoizedSentinel) {
          local = DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory.provideDefaultScreenshotStore(dayOfEventRepositoryModule, screenshotPicasso(), rxSchedulerFactory2(), dayOfEventRepositoryFileManager());
          eventTicketsScreenshotStore = DoubleCheck.reentrantCheck(eventTicketsScreenshotStore, local);
        }
      }
    }
    return (EventTicketsScreenshotStore) local;
  }

  /**
   * This is unscoped, so each call wraps the same singleton workManager() in a new wrapper with
   * its own logger lookup.
   */
  private GalroTroWorkManagerImpl galroTroWorkManagerImpl() {
    return new GalroTroWorkManagerImpl(workManager(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
  }

  /**
   * The wrapper is built from the application context once and then reused for the life of this
   * component.
   */
  private FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper() {
    Object local = fusedLocationProviderApiWrapper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = fusedLocationProviderApiWrapper;
        if (local instanceof MemoizedSentinel) {
          local = LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory.providerFusedLocationProviderApiWrapper$galrotro_location_core_release(locationModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          fusedLocationProviderApiWrapper = DoubleCheck.reentrantCheck(fusedLocationProviderApiWrapper, local);
        }
      }
    }
    return (FusedLocationProviderApiWrapper) local;
  }
}
