package com.galrotro.android.sdk.dagger;
import com.google.gson.Gson;
import com.galrotro.android.contract.AppInitializable;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideMembershipCardsCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideMembershipCardsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.epoxy.GalroTroEpoxyModule;
import com.galrotro.android.epoxy.GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.location.dagger.LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory;
import com.galrotro.android.mapbox.MapboxModule;
import com.galrotro.android.mapbox.MapboxModule_ProvideMapboxAppInitializableFactory;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.GalroTroPaymentsModule;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideApiStandardGsonFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.sale.SaleAnalytics;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideScreenshotPicassoFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory;
import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.barcode.dagger.BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.SetBuilder;

import java.util.Set;

// Each getter lazily creates its value once, using double-checked locking on a
// MemoizedSentinel placeholder.
public final class DaggerSdkComponent implements SdkComponent {
  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object authController = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object spreedly = new MemoizedSentinel();

  private volatile Object paymentCardVault = new MemoizedSentinel();

  private volatile Object paymentMethodsAnalytics = new MemoizedSentinel();

  private volatile Object saleAnalytics = new MemoizedSentinel();

  private volatile Object barcodeRenderer = new MemoizedSentinel();

  private volatile Object barcodeImageLoader = new MemoizedSentinel();

  private volatile Object screenshotPicassoCompat = new MemoizedSentinel();

  private volatile Object provideMyTicketsRespositoryAppInitializable =
      new MemoizedSentinel();

  private volatile Object geocodeMapper = new MemoizedSentinel();

  private volatile Object namedCountryDeterminer = new MemoizedSentinel();

  private volatile Object namedGson = new MemoizedSentinel();

  private volatile Object oAuthClient = new MemoizedSentinel();

  private volatile Object eventTicketsApi = new MemoizedSentinel();

  private volatile Object dayOfEventCacheScheduler = new MemoizedSentinel();

  private volatile Object eventTicketsDiskCache = new MemoizedSentinel();

  private volatile Object eventTicketsRefetcher = new MemoizedSentinel();

  private volatile Object eventTicketsRepository = new MemoizedSentinel();

  private volatile Object membershipCardsDiskCache = new MemoizedSentinel();

  private volatile Object membershipCardsRepository = new MemoizedSentinel();

  private volatile Object dayOfEventRepositoryFileManager = new MemoizedSentinel();

  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  private volatile Object locationController = new MemoizedSentinel();

  private final BaseSdkModule baseSdkModule;

  private final DayOfEventRepositoryModule dayOfEventRepositoryModule;

  private final SdkLoggingModule sdkLoggingModule;

  private final SdkSalesModule sdkSalesModule;

  private final OAuthClientModule oAuthClientModule;

  private final GalroTroPaymentsModule galroTroPaymentsModule;

  private final MapboxModule mapboxModule;

  private final GalroTroEpoxyModule galroTroEpoxyModule;

  private final LocationModule locationModule;

  private final EventTicketsApiModule eventTicketsApiModule;

  @Override
  public PaymentCardVault paymentCardVault() {
     {
      // The field is volatile, so once a thread sees a non-sentinel value here it also sees the
      // fully constructed object and can skip locking entirely.
      Object local = paymentCardVault;
      if (local instanceof MemoizedSentinel) {
        // Locking on the sentinel object itself, not on the component, means each binding has its
        // own lock, so building one singleton never blocks a different getter that is already
        // initialized.
        synchronized (local) {
          // Re-read under the lock: another thread may have replaced the sentinel between the
          // unsynchronized check and acquiring the monitor, and creating a second instance would
          // break the singleton guarantee.
          local = paymentCardVault;
          if (local instanceof MemoizedSentinel) {
            // spreedly() runs while this lock is held, so its own lock is nested inside this one;
            // lazy getters that call each other always acquire locks in dependency order.
            local = GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory.providePaymentCardVault$galrotro_payments_release(
                galroTroPaymentsModule, spreedly());
            // reentrantCheck throws if the field was already set to a different instance while
            // this provider ran, which catches a dependency cycle that re-entered this getter on
            // the same thread; it returns the new value when the field still holds the sentinel.
            paymentCardVault = DoubleCheck.reentrantCheck(paymentCardVault, local);
          }
          return (PaymentCardVault) local;
        }
      }
      return (PaymentCardVault) local;
    }
  }

  @Override
  public PaymentMethodsAnalytics paymentMethodAnalytics() {
     {
      Object local = paymentMethodsAnalytics;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = paymentMethodsAnalytics;
          if (local instanceof MemoizedSentinel) {
            local = GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory.providePaymentMethodsAnalytics$galrotro_payments_release(
                galroTroPaymentsModule);
            paymentMethodsAnalytics = DoubleCheck.reentrantCheck(paymentMethodsAnalytics, local);
          }
          return (PaymentMethodsAnalytics) local;
        }
      }
      return (PaymentMethodsAnalytics) local;
    }
  }

  @Override
  public SaleAnalytics saleAnalytics() {
     {
      Object local = saleAnalytics;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = saleAnalytics;
          if (local instanceof MemoizedSentinel) {
            local = SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory.provideSaleAnalytics$sdk_sales_release(
                sdkSalesModule);
            saleAnalytics = DoubleCheck.reentrantCheck(saleAnalytics, local);
          }
          return (SaleAnalytics) local;
        }
      }
      return (SaleAnalytics) local;
    }
  }

  @Override
  public BarcodeImageLoader barcodeImageLoader() {
     {
      Object local = barcodeImageLoader;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = barcodeImageLoader;
          if (local instanceof MemoizedSentinel) {
            // The loader is created once around the memoized renderer, so every barcode image
            // comes from the same renderer instance.
            local = BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory.provideBarcodeRequestHandler$barcode_release(
                barcodeRenderer());
            barcodeImageLoader = DoubleCheck.reentrantCheck(barcodeImageLoader, local);
          }
          return (BarcodeImageLoader) local;
        }
      }
      return (BarcodeImageLoader) local;
    }
  }

  @Override
  public PicassoCompat screenshotPicasso() {
     {
      Object local = screenshotPicassoCompat;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = screenshotPicassoCompat;
          if (local instanceof MemoizedSentinel) {
            // The context and the interceptor list are fetched fresh for this single construction
            // and are not memoized by this component.
            local = SdkTicketsModule_ProvideScreenshotPicassoFactory.provideScreenshotPicasso(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory.provideTicketPicassoInterceptors());
            screenshotPicassoCompat = DoubleCheck.reentrantCheck(screenshotPicassoCompat, local);
          }
          return (PicassoCompat) local;
        }
      }
      return (PicassoCompat) local;
    }
  }

  @Override
  public Set<AppInitializable> appInitializables() {
    // This set is built on every call and is not cached, but three of its five members come from
    // getters, so those three are the same instances each time; the Mapbox and Epoxy
    // initializables are created anew by their modules on each call.
    return SetBuilder.<AppInitializable>newSetBuilder(5).add(provideMyTicketsRespositoryAppInitializable()).add(MapboxModule_ProvideMapboxAppInitializableFactory.provideMapboxAppInitializable(mapboxModule)).add(provideTransfersControllerAppInitializable()).add(GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory.provideEpoxyAppInitializable(galroTroEpoxyModule)).add(provideAndroidWorkManagerInitializable()).build();
  }

  @Override
  public CountryDeterminer countryDeterminer() {
     {
      Object local = namedCountryDeterminer;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = namedCountryDeterminer;
          if (local instanceof MemoizedSentinel) {
            // Location, auth and geocoding dependencies are resolved before this binding is
            // stored, so a failure in any of them leaves the field as the sentinel and the next
            // call retries.
            local = LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory.provideBaseCountryDeterminer$galrotro_location_core_release(
                locationModule, locationController(), authController(), geocodeMapper());
            namedCountryDeterminer = DoubleCheck.reentrantCheck(namedCountryDeterminer, local);
          }
          return (CountryDeterminer) local;
        }
      }
      return (CountryDeterminer) local;
    }
  }

  @Override
  public Gson gson() {
     {
      Object local = namedGson;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = namedGson;
          if (local instanceof MemoizedSentinel) {
            // This Gson instance is shared by both disk caches below, so changing its
            // configuration changes how cached event tickets and membership cards are serialized
            // and read back.
            local = SdkApiModule_Companion_ProvideApiStandardGsonFactory.provideApiStandardGson();
            namedGson = DoubleCheck.reentrantCheck(namedGson, local);
          }
          return (Gson) local;
        }
      }
      return (Gson) local;
    }
  }

  @Override
  public OAuthClient oAuthClient() {
     {
      Object local = oAuthClient;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = oAuthClient;
          if (local instanceof MemoizedSentinel) {
            // The module wraps the instance from oAuthClientImpl(), so whether callers of this
            // getter share state with direct users of that implementation depends on
            // oAuthClientImpl() being memoized as well.
            local = OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory.providesOAuthClient$sdk_auth_release(
                oAuthClientModule, oAuthClientImpl());
            oAuthClient = DoubleCheck.reentrantCheck(oAuthClient, local);
          }
          return (OAuthClient) local;
        }
      }
      return (OAuthClient) local;
    }
  }

  @Override
  public EventTicketsApi eventTicketsApi() {
     {
      Object local = eventTicketsApi;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = eventTicketsApi;
          if (local instanceof MemoizedSentinel) {
            // sdkApi() is resolved first under this lock, and its result is shared with every
            // other consumer of the API.
            local = EventTicketsApiModule_ProvideEventTicketsApiFactory.provideEventTicketsApi(
                eventTicketsApiModule, sdkApi());
            eventTicketsApi = DoubleCheck.reentrantCheck(eventTicketsApi, local);
          }
          return (EventTicketsApi) local;
        }
      }
      return (EventTicketsApi) local;
    }
  }

  @Override
  public EventTicketsDiskCache eventTicketsDiskCache() {
     {
      Object local = eventTicketsDiskCache;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = eventTicketsDiskCache;
          if (local instanceof MemoizedSentinel) {
            // The file manager and cache scheduler passed here are the same memoized instances
            // given to the membership cards cache, so both caches share one directory manager and
            // one scheduler.
            local = DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory.provideEventTicketsCache(
                dayOfEventRepositoryModule, dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
            eventTicketsDiskCache = DoubleCheck.reentrantCheck(eventTicketsDiskCache, local);
          }
          return (EventTicketsDiskCache) local;
        }
      }
      return (EventTicketsDiskCache) local;
    }
  }

  @Override
  public EventTicketsRepository eventTicketsRepository() {
     {
      Object local = eventTicketsRepository;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = eventTicketsRepository;
          if (local instanceof MemoizedSentinel) {
            // This getter transitively initializes about ten other singletons while holding this
            // lock; a dependency that calls back into eventTicketsRepository() on the same thread
            // reaches reentrantCheck and fails rather than deadlocking.
            local = DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory.provideEventTicketsRepository(
                dayOfEventRepositoryModule, eventTicketsApi(), eventTicketsDiskCache(), eventTicketsImageCache(), headerImageCache(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), eventTicketsRefetcher(), rxSchedulerFactory2(), galroTroWorkManager(), authController());
            eventTicketsRepository = DoubleCheck.reentrantCheck(eventTicketsRepository, local);
          }
          return (EventTicketsRepository) local;
        }
      }
      return (EventTicketsRepository) local;
    }
  }

  @Override
  public MembershipCardsDiskCache membershipCardsDiskCache() {
     {
      Object local = membershipCardsDiskCache;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = membershipCardsDiskCache;
          if (local instanceof MemoizedSentinel) {
            // Mirrors eventTicketsDiskCache(): the same file manager, scheduler, Gson and crash
            // reporter source, which keeps the two caches consistent in storage location and
            // encoding.
            local = DayOfEventRepositoryModule_ProvideMembershipCardsCacheFactory.provideMembershipCardsCache(
                dayOfEventRepositoryModule, dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
            membershipCardsDiskCache = DoubleCheck.reentrantCheck(membershipCardsDiskCache, local);
          }
          return (MembershipCardsDiskCache) local;
        }
      }
      return (MembershipCardsDiskCache) local;
    }
  }

  @Override
  public MembershipCardsRepository membershipCardsRepository() {
     {
      Object local = membershipCardsRepository;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = membershipCardsRepository;
          if (local instanceof MemoizedSentinel) {
            // Shares the update notifier, work manager, scheduler factory and auth controller
            // instances with eventTicketsRepository(), so both repositories observe the same
            // notifications and session state.
            local = DayOfEventRepositoryModule_ProvideMembershipCardsRepositoryFactory.provideMembershipCardsRepository(
                dayOfEventRepositoryModule, membershipCardsApiService(), membershipCardsDiskCache(), rxSchedulerFactory2(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), galroTroWorkManager(), authController());
            membershipCardsRepository = DoubleCheck.reentrantCheck(membershipCardsRepository, local);
          }
          return (MembershipCardsRepository) local;
        }
      }
      return (MembershipCardsRepository) local;
    }
  }
}
