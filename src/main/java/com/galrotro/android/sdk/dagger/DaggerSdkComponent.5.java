package com.galrotro.android.sdk.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.location.GeofencingClient;
import com.galrotro.android.counting.CountingRepository;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_HeaderImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_WidgetsImageCacheFactory;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesAndroidDriverFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesCountingRepositoryFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesGeofencingClientFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesSharedPreferencesFactory;
import com.galrotro.android.geofencing.database.GeofencingDatabase;
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl;
import com.galrotro.android.geofencing.repository.GeofencingDataRepository;
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository;
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository;
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientPrivate;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideApplicationFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventPicassoFactory;
import com.sebchlan.picassocompat.PicassoCompat;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

/**
 * Dagger component of the SDK. Scoped dependencies are created lazily and
 * cached with double-checked locking.
 */
public final class DaggerSdkComponent implements SdkComponent {
  /**
   * Every scoped field starts as its own MemoizedSentinel. The field is volatile so that a thread
   * seeing a non-sentinel value also sees the fully constructed instance behind it.
   */
  private volatile Object dayOfEventImagePicassoCompat = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object widgetsImagePrefetcher = new MemoizedSentinel();

  private volatile Object headerImagePrefetcher = new MemoizedSentinel();

  private volatile Object marketplaceNotifier = new MemoizedSentinel();

  private volatile Object marketingMessageRouter = new MemoizedSentinel();

  private volatile Object marketplaceController = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory = new MemoizedSentinel();

  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  private volatile Object geofencingClient = new MemoizedSentinel();

  private volatile Object namedSharedPreferences = new MemoizedSentinel();

  private volatile Object namedCountingRepository = new MemoizedSentinel();

  private volatile Object geofencingPlatformRepository = new MemoizedSentinel();

  private volatile Object sqlDriver = new MemoizedSentinel();

  private volatile Object geofencingDatabase = new MemoizedSentinel();

  private volatile Object geofencingDataRepository = new MemoizedSentinel();

  private volatile Object oAuthClientPrivate = new MemoizedSentinel();

  private final BaseSdkModule baseSdkModule;

  private final DayOfEventRepositoryModule dayOfEventRepositoryModule;

  private final SdkLoggingModule sdkLoggingModule;

  private final SdkSalesModule sdkSalesModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final OAuthClientModule oAuthClientModule;

  /**
   * Unscoped: each call builds a new wrapper, but it shares the single cached work manager.
   */
  private GeofencingWorkRepository.Impl impl() {
    return new GeofencingWorkRepository.Impl(galroTroWorkManager());
  }

  private GeofencingClient geofencingClient() {
    // Double-checked locking: the field is read once into a local, and the lock is taken on the
    // sentinel object itself, so only callers racing on the first creation contend. After the
    // field holds the real instance, the instanceof test fails and no lock is taken.
    Object local = geofencingClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        // The field is re-read under the lock because another thread may have stored the instance
        // between the first read and acquiring the monitor; without this second check two clients
        // could be created.
        local = geofencingClient;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesGeofencingClientFactory.providesGeofencingClient(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          // reentrantCheck guards against a provider that, while building this value, reentered
          // this accessor and already stored a different instance. It keeps the stored value or
          // fails, so the field is assigned exactly once with a non-sentinel object.
          geofencingClient = DoubleCheck.reentrantCheck(geofencingClient, local);
        }
      }
    }
    return (GeofencingClient) local;
  }

  private SharedPreferences namedSharedPreferences() {
    Object local = namedSharedPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedSharedPreferences;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesSharedPreferencesFactory.providesSharedPreferences(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          namedSharedPreferences = DoubleCheck.reentrantCheck(namedSharedPreferences, local);
        }
      }
    }
    return (SharedPreferences) local;
  }

  private CountingRepository namedCountingRepository() {
    Object local = namedCountingRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedCountingRepository;
        if (local instanceof MemoizedSentinel) {
          // Building the counting repository first resolves the shared preferences. That runs
          // inside this lock, so the preferences lock is taken while this one is held; a second
          // thread entering in the reverse order could deadlock, so the acquisition order must
          // stay one-way.
          local = GeofencingModule_Companion_ProvidesCountingRepositoryFactory.providesCountingRepository(namedSharedPreferences());
          namedCountingRepository = DoubleCheck.reentrantCheck(namedCountingRepository, local);
        }
      }
    }
    return (CountingRepository) local;
  }

  /**
   * Unscoped factory for the platform repository; it is only invoked from
   * geofencingPlatformRepository() so that a single instance is shared. Calling it elsewhere would
   * create extra instances with their own client references.
   */
  private GeofencingPlatformRepository.Impl impl2() {
    return new GeofencingPlatformRepository.Impl(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), geofencingClient(), rxSchedulerFactory2(), namedCountingRepository(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
  }

  private GeofencingPlatformRepository geofencingPlatformRepository(
      ) {
    Object local = geofencingPlatformRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingPlatformRepository;
        if (local instanceof MemoizedSentinel) {
          // Creating the platform repository triggers the client, scheduler factory and counting
          // repository accessors, each taking its own lock while this one is held.
          local = impl2();
          geofencingPlatformRepository = DoubleCheck.reentrantCheck(geofencingPlatformRepository, local);
        }
      }
    }
    return (GeofencingPlatformRepository) local;
  }

  private SqlDriver sqlDriver() {
    Object local = sqlDriver;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sqlDriver;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesAndroidDriverFactory.providesAndroidDriver(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          sqlDriver = DoubleCheck.reentrantCheck(sqlDriver, local);
        }
      }
    }
    return (SqlDriver) local;
  }

  private GeofencingDatabase geofencingDatabase() {
    Object local = geofencingDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingDatabase;
        if (local instanceof MemoizedSentinel) {
          // The database is built from the single cached driver, so every consumer of
          // geofencingDatabase() reads and writes through one SQL connection owner.
          local = GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory.providesGeofencingDatabase(sqlDriver());
          geofencingDatabase = DoubleCheck.reentrantCheck(geofencingDatabase, local);
        }
      }
    }
    return (GeofencingDatabase) local;
  }

  /**
   * Unscoped: the mappers are stateless and created fresh each time, while the scheduler factory
   * and database are the shared cached instances. Only geofencingDataRepository() should call
   * this, so the repository itself stays single.
   */
  private SqlDelightGeofencingDataRepository sqlDelightGeofencingDataRepository() {
    return new SqlDelightGeofencingDataRepository(rxSchedulerFactory2(), new SelectGeofencesByTagModelMapper(), new GeofenceModelMapper(), new TagModelMapper(), geofencingDatabase());
  }

  private GeofencingDataRepository geofencingDataRepository() {
    Object local = geofencingDataRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingDataRepository;
        if (local instanceof MemoizedSentinel) {
          local = sqlDelightGeofencingDataRepository();
          geofencingDataRepository = DoubleCheck.reentrantCheck(geofencingDataRepository, local);
        }
      }
    }
    return (GeofencingDataRepository) local;
  }

  /**
   * A new controller is built on every call, but it wraps the shared platform and data
   * repositories, so state is held by those singletons rather than the controller.
   */
  private GeofenceRegistrationControllerImpl geofenceRegistrationControllerImpl() {
    return new GeofenceRegistrationControllerImpl(geofencingPlatformRepository(), geofencingDataRepository(), rxSchedulerFactory2());
  }

  private OAuthClientPrivate oAuthClientPrivate() {
    Object local = oAuthClientPrivate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = oAuthClientPrivate;
        if (local instanceof MemoizedSentinel) {
          // The private client is derived from oAuthClientImpl(), which is resolved inside this
          // lock.
          local = OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory.providesOAuthClientPrivate$sdk_auth_release(oAuthClientModule, oAuthClientImpl());
          oAuthClientPrivate = DoubleCheck.reentrantCheck(oAuthClientPrivate, local);
        }
      }
    }
    return (OAuthClientPrivate) local;
  }

  @Override
  public PicassoCompat dayOfEventPicasso() {
    Object local = dayOfEventImagePicassoCompat;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventImagePicassoCompat;
        if (local instanceof MemoizedSentinel) {
          // One Picasso wrapper is shared by both image prefetchers, so they share its memory
          // cache and request queue.
          local = SdkTicketsModule_ProvideDayOfEventPicassoFactory.provideDayOfEventPicasso(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          dayOfEventImagePicassoCompat = DoubleCheck.reentrantCheck(dayOfEventImagePicassoCompat, local);
        }
      }
    }
    return (PicassoCompat) local;
  }

  @Override
  public RxSchedulerFactory2 rxSchedulerFactory2() {
    Object local = rxSchedulerFactory2;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxSchedulerFactory2;
        if (local instanceof MemoizedSentinel) {
          local = rxSchedulerFactory2Impl();
          rxSchedulerFactory2 = DoubleCheck.reentrantCheck(rxSchedulerFactory2, local);
        }
      }
    }
    return (RxSchedulerFactory2) local;
  }

  @Override
  public WidgetsImagePrefetcher widgetImageCache() {
    Object local = widgetsImagePrefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = widgetsImagePrefetcher;
        if (local instanceof MemoizedSentinel) {
          // Resolving the prefetcher first initializes the shared Picasso instance and scheduler
          // factory if they are not yet created; those nested locks are taken while this one is
          // held.
          local = DayOfEventRepositoryModule_WidgetsImageCacheFactory.widgetsImageCache(dayOfEventRepositoryModule, dayOfEventPicasso(), rxSchedulerFactory2());
          widgetsImagePrefetcher = DoubleCheck.reentrantCheck(widgetsImagePrefetcher, local);
        }
      }
    }
    return (WidgetsImagePrefetcher) local;
  }

  @Override
  public HeaderImagePrefetcher headerImageCache() {
    Object local = headerImagePrefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = headerImagePrefetcher;
        if (local instanceof MemoizedSentinel) {
          // Same dependencies as the widget prefetcher plus the context, so both prefetchers end
          // up with the same Picasso and scheduler factory.
          local = DayOfEventRepositoryModule_HeaderImageCacheFactory.headerImageCache(dayOfEventRepositoryModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), dayOfEventPicasso(), rxSchedulerFactory2());
          headerImagePrefetcher = DoubleCheck.reentrantCheck(headerImagePrefetcher, local);
        }
      }
    }
    return (HeaderImagePrefetcher) local;
  }

  /**
   * Member injection into a worker created by the platform rather than by this component; fields
   * are set on the given instance and nothing is cached for it.
   */
  @Override
  public void inject(MyTicketsFetchWorker myTicketsFetchWorker) {
    injectMyTicketsFetchWorker(myTicketsFetchWorker);
  }

  @Override
  public void inject(EventTicketsFetchWorker eventTicketsFetchWorker) {
    injectEventTicketsFetchWorker(eventTicketsFetchWorker);
  }

  @Override
  public void inject(MembershipCardsFetchWorker membershipCardsFetchWorker) {
    injectMembershipCardsFetchWorker(membershipCardsFetchWorker);
  }

  @Override
  public MarketplaceController getMarketplaceController() {
    Object local = marketplaceController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketplaceController;
        if (local instanceof MemoizedSentinel) {
          // Building the controller pulls in eight dependencies, several of them scoped with their
          // own locks, all resolved while this lock is held. networkStatusService() is resolved
          // here without its own cached field in this class.
          local = SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory.provideMarketplaceController$sdk_sales_release(sdkSalesModule, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), marketplaceNotifier(), marketingMessageRouter(), networkStatusService(), rxSchedulerFactory(), sdkApi(), dayOfEventUpdateNotifier());
          marketplaceController = DoubleCheck.reentrantCheck(marketplaceController, local);
        }
      }
    }
    return (MarketplaceController) local;
  }

  @Override
  public ListOnGalroTroAnalytics getListOnGalroTroAnalytics() {
    // Not cached: every call asks the module for its analytics object, so whether callers share an
    // instance is up to the module.
    return SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory.provideDummyListOnGalroTroAnalytics(sdkDummyAnalyticsModule);
  }

  @Override
  public Context context() {
    // The context is provided straight from the module on every call, with no caching in this
    // component.
    return BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule);
  }
}
