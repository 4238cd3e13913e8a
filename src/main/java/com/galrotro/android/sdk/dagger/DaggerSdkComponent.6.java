package com.galrotro.android.sdk.dagger;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.GalroTroPaymentsModule;
import com.galrotro.android.payment.GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideSdkVersionFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideSdkApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule_ProvideMarketsControllerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvidePermissionCheckerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvideResourceHelperFactory;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.user.UserClient;
import com.galrotro.android.sdk.users.SdkUsersModule;
import com.galrotro.android.sdk.users.SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory;
import com.galrotro.android.social.SocialModule;
import com.galrotro.android.social.SocialModule_ProvideMergedUserAutocompleteFactory;
import com.galrotro.android.social.UserAutocomplete;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.social.contacts.ContactsModule;
import com.galrotro.android.social.contacts.ContactsModule_ProvideContactsDatabaseFactory;
import com.galrotro.android.transfer.SdkTransfersController;
import com.galrotro.android.transfer.SdkTransfersModule;
import com.galrotro.android.transfer.SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

// Scoped bindings are created lazily and cached with double-checked locking on a MemoizedSentinel.
public final class DaggerSdkComponent implements SdkComponent {
  /**
   * Every scoped field starts as its own fresh sentinel, so each binding has a separate lock and
   * building one never blocks another unrelated binding.
   */
  private volatile Object namedScheduler4 = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  private volatile Object resourcesHelper = new MemoizedSentinel();

  private volatile Object userClient = new MemoizedSentinel();

  private volatile Object permissionChecker = new MemoizedSentinel();

  private volatile Object sdkAuthControllerImpl = new MemoizedSentinel();

  private volatile Object sdkAuthController = new MemoizedSentinel();

  private volatile Object authController = new MemoizedSentinel();

  private volatile Object authLogoutController = new MemoizedSentinel();

  private volatile Object sessionIdUUID = new MemoizedSentinel();

  private volatile Object accessTokenProvider = new MemoizedSentinel();

  private volatile Object sdkApi = new MemoizedSentinel();

  private volatile Object longTimeoutSdkApi = new MemoizedSentinel();

  private volatile Object rxSchedulerFactory = new MemoizedSentinel();

  private volatile Object sdkTransfersController = new MemoizedSentinel();

  private volatile Object galroTroUserAutocomplete = new MemoizedSentinel();

  private volatile Object contactsDatabaseUserAutocomplete = new MemoizedSentinel();

  private volatile Object userAutocomplete = new MemoizedSentinel();

  private volatile Object contactsDatabase = new MemoizedSentinel();

  private volatile Object marketsController = new MemoizedSentinel();

  private volatile Object paymentMethodsStore = new MemoizedSentinel();

  private volatile Object rxPaymentMethodsStore = new MemoizedSentinel();

  private volatile Object rxPayoutMethodStore = new MemoizedSentinel();

  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  private final BaseSdkModule baseSdkModule;

  private final SdkLoggingModule sdkLoggingModule;

  private final SdkUtilModule sdkUtilModule;

  private final SdkPayoutsModule sdkPayoutsModule;

  private final SdkUsersModule sdkUsersModule;

  private final OAuthClientModule oAuthClientModule;

  private final SdkTransfersModule sdkTransfersModule;

  private final SocialModule socialModule;

  private final ContactsModule contactsModule;

  private final SdkMarketsModule sdkMarketsModule;

  private final SdkNetworkModule sdkNetworkModule;

  private final GalroTroPaymentsModule galroTroPaymentsModule;

  @Override
  public ResourcesHelper resourcesHelper() {
    Object local = resourcesHelper;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel this field held when read, so threads racing to build the same
      // binding serialize on one shared object; once the field holds the real instance, later
      // calls skip the lock.
      synchronized (local) {
        // Re-reads under the lock because another thread may have finished building the instance
        // while this one waited; without it the helper would be built twice.
        local = resourcesHelper;
        if (local instanceof MemoizedSentinel) {
          local = SdkUtilModule_ProvideResourceHelperFactory.provideResourceHelper(sdkUtilModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          // reentrantCheck fails if the field was already set to a different instance while this
          // provider ran, which would mean building the binding reentered itself; on success it
          // returns the new instance to store.
          resourcesHelper = DoubleCheck.reentrantCheck(resourcesHelper, local);
        }
      }
    }
    return (ResourcesHelper) local;
  }

  @Override
  public GalroTro galroTro() {
    // Delegates to galroTroImpl(), which owns whatever caching that binding has.
    return galroTroImpl();
  }

  @Override
  public UserClient userClient() {
    Object local = userClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userClient;
        if (local instanceof MemoizedSentinel) {
          // Resolves sdkAuthController and sdkApi before caching the client, so the first call to
          // userClient may also build those singletons and take their locks while holding this
          // one.
          local = SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory.provideUserClient$sdk_users_release(sdkUsersModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), sdkAuthController(), sdkApi());
          userClient = DoubleCheck.reentrantCheck(userClient, local);
        }
      }
    }
    return (UserClient) local;
  }

  @Override
  public Logger logger() {
    // Not cached: each call asks the logging module for a logger again, so callers must not rely
    // on getting the same instance twice.
    return SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule);
  }

  @Override
  public CrashReporter crashReporter() {
    // Not cached, like logger(); every call goes back to the logging module.
    return SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule);
  }

  @Override
  public PermissionChecker permissionChecker() {
    Object local = permissionChecker;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = permissionChecker;
        if (local instanceof MemoizedSentinel) {
          // Cached like the other context-based helpers, so repeated lookups reuse one permission
          // checker.
          local = SdkUtilModule_ProvidePermissionCheckerFactory.providePermissionChecker(sdkUtilModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          permissionChecker = DoubleCheck.reentrantCheck(permissionChecker, local);
        }
      }
    }
    return (PermissionChecker) local;
  }

  @Override
  public SdkAuthController sdkAuthController() {
    Object local = sdkAuthController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkAuthController;
        if (local instanceof MemoizedSentinel) {
          // sdkAuthController, authController and authLogoutController are each built from the
          // same sdkAuthControllerImpl, so all three views share the one underlying auth state.
          local = OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory.provideSdkAuthController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          sdkAuthController = DoubleCheck.reentrantCheck(sdkAuthController, local);
        }
      }
    }
    return (SdkAuthController) local;
  }

  @Override
  public AuthController authController() {
    Object local = authController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authController;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory.provideAuthController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          authController = DoubleCheck.reentrantCheck(authController, local);
        }
      }
    }
    return (AuthController) local;
  }

  @Override
  public AuthLogoutController authLogoutController() {
    Object local = authLogoutController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authLogoutController;
        if (local instanceof MemoizedSentinel) {
          local = OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory.provideAuthLogoutController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          authLogoutController = DoubleCheck.reentrantCheck(authLogoutController, local);
        }
      }
    }
    return (AuthLogoutController) local;
  }

  @Override
  public CoreGalroTroApi coreGalroTroApi() {
    // Returns the same cached SdkApi as sdkApi(), so code asking for the core API and code asking
    // for the SDK API talk to the same instance.
    return sdkApi();
  }

  @Override
  public SdkApi sdkApi() {
    Object local = sdkApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkApi;
        if (local instanceof MemoizedSentinel) {
          // The session id and access token provider are both scoped, so every SdkApi built here
          // shares one session id for the life of this component.
          local = SdkApiModule_Companion_ProvideSdkApiFactory.provideSdkApi(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), BaseSdkModule_ProvideSdkVersionFactory.provideSdkVersion(baseSdkModule), sessionIdUUID(), BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(baseSdkModule), accessTokenProvider(), namedScheduler4(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          sdkApi = DoubleCheck.reentrantCheck(sdkApi, local);
        }
      }
    }
    return (SdkApi) local;
  }

  @Override
  public CoreGalroTroApi coreGalroTroApiLongTimeout() {
    // Backed by a separate cached instance from sdkApi, so long-timeout calls do not share a
    // client with the regular API.
    return longTimeoutSdkApi();
  }

  @Override
  public RxSchedulerFactory rxSchedulerFactory() {
    Object local = rxSchedulerFactory;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxSchedulerFactory;
        if (local instanceof MemoizedSentinel) {
          // rxSchedulerFactory and rxSchedulerFactory2 are cached in separate fields, so the two
          // may be distinct instances; keep them apart when passing schedulers to providers.
          local = rxSchedulerFactoryImpl();
          rxSchedulerFactory = DoubleCheck.reentrantCheck(rxSchedulerFactory, local);
        }
      }
    }
    return (RxSchedulerFactory) local;
  }

  @Override
  public SdkTransfersController transfersController() {
    Object local = sdkTransfersController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkTransfersController;
        if (local instanceof MemoizedSentinel) {
          // The transfers controller uses the long-timeout API, not sdkApi, and gets the network
          // status service built on this call.
          local = SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory.provideTransfersController$sdk_transfers_release(sdkTransfersModule, longTimeoutSdkApi(), authController(), networkStatusService(), rxSchedulerFactory(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          sdkTransfersController = DoubleCheck.reentrantCheck(sdkTransfersController, local);
        }
      }
    }
    return (SdkTransfersController) local;
  }

  @Override
  public UserAutocomplete userAutocomplete() {
    Object local = userAutocomplete;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userAutocomplete;
        if (local instanceof MemoizedSentinel) {
          // Merges the GalroTro-backed and contacts-backed autocomplete sources; both are
          // resolved, and cached in their own fields, before the merged instance is stored.
          local = SocialModule_ProvideMergedUserAutocompleteFactory.provideMergedUserAutocomplete(socialModule, galroTroUserAutocomplete(), contactsDatabaseUserAutocomplete());
          userAutocomplete = DoubleCheck.reentrantCheck(userAutocomplete, local);
        }
      }
    }
    return (UserAutocomplete) local;
  }

  @Override
  public ContactsDatabase contactsDatabase() {
    Object local = contactsDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = contactsDatabase;
        if (local instanceof MemoizedSentinel) {
          // The contacts database is built from the application context and cached, so all callers
          // share one database handle.
          local = ContactsModule_ProvideContactsDatabaseFactory.provideContactsDatabase(contactsModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          contactsDatabase = DoubleCheck.reentrantCheck(contactsDatabase, local);
        }
      }
    }
    return (ContactsDatabase) local;
  }

  @Override
  public MarketsController marketsController() {
    Object local = marketsController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketsController;
        if (local instanceof MemoizedSentinel) {
          // The markets controller uses the regular sdkApi and the first rxSchedulerFactory, both
          // resolved before this instance is cached.
          local = SdkMarketsModule_ProvideMarketsControllerFactory.provideMarketsController(sdkMarketsModule, sdkApi(), rxSchedulerFactory());
          marketsController = DoubleCheck.reentrantCheck(marketsController, local);
        }
      }
    }
    return (MarketsController) local;
  }

  @Override
  public NetworkStatusService networkStatusService() {
    // Not cached: each call builds a new network status service from the connectivity manager,
    // scheduler factory and broadcast observable.
    return SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory.provideNetworkStatusService$sdk_api_release(sdkNetworkModule, connectivityManager(), rxSchedulerFactory2(), namedObservableOfBroadcast());
  }

  @Override
  public RxPaymentMethodsStore rxPaymentMethodsStore() {
    Object local = rxPaymentMethodsStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxPaymentMethodsStore;
        if (local instanceof MemoizedSentinel) {
          // The payment methods store passed here is the same cached instance the payout store
          // gets, so payments and payouts see one set of stored methods.
          local = GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory.provideRxPaymentMethodsStore$galrotro_payments_release(galroTroPaymentsModule, rxSchedulerFactory(), paymentMethodsStore());
          rxPaymentMethodsStore = DoubleCheck.reentrantCheck(rxPaymentMethodsStore, local);
        }
      }
    }
    return (RxPaymentMethodsStore) local;
  }

  @Override
  public RxPayoutMethodStore rxPayoutMethodsStore() {
    Object local = rxPayoutMethodStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxPayoutMethodStore;
        if (local instanceof MemoizedSentinel) {
          // Receives the networkStatusService built for this call together with both scheduler
          // factories, and shares paymentMethodsStore with rxPaymentMethodsStore.
          local = SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory.providePayoutMethodStore$sdk_payouts_release(sdkPayoutsModule, sdkApi(), networkStatusService(), rxSchedulerFactory(), rxSchedulerFactory2(), paymentMethodsStore());
          rxPayoutMethodStore = DoubleCheck.reentrantCheck(rxPayoutMethodStore, local);
        }
      }
    }
    return (RxPayoutMethodStore) local;
  }
}
