package com.galrotro.android.sdk.dagger;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule;
import com.galrotro.android.epoxy.GalroTroEpoxyModule;
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver;
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver_MembersInjector;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker_MembersInjector;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.location.dagger.LocationControllerModule;
import com.galrotro.android.location.dagger.LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.mapbox.MapboxModule;
import com.galrotro.android.payment.GalroTroPaymentsModule;
import com.galrotro.android.rx.broadcast.RxBroadcastModule;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker_MembersInjector;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvidesIdFactoryFactory;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity_MembersInjector;
import com.galrotro.android.sdk.oauth.GalroTroSignInButton;
import com.galrotro.android.sdk.oauth.GalroTroSignInButton_MembersInjector;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory;
import com.galrotro.android.sdk.users.SdkUsersModule;
import com.galrotro.android.sdk.users.SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.social.SocialModule;
import com.galrotro.android.social.contacts.ContactsModule;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.transfer.SdkTransfersModule;
import com.galrotro.android.transitions.GalroTroTransitions;
import com.galrotro.android.transitions.GalroTroTransitionsModule;
import com.galrotro.android.transitions.GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory;
import com.galrotro.android.users.AccountRepository;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import com.galrotro.android.work.GalroTroWorkManager;
import com.galrotro.identifying.IdFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

/**
 * Implements SdkComponent by holding the module instances from the Builder and caching selected
 * bindings in the fields below. An accessor that checks a sentinel returns one shared instance per
 * component. An accessor that calls a factory directly can return a fresh result on every call.
 */
public final class DaggerSdkComponent implements SdkComponent {
  // Lazily created singletons; a MemoizedSentinel marks a value that is not created yet.
  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();
  private volatile Object sdkPreferences = new MemoizedSentinel();
  private volatile Object permissionChecker = new MemoizedSentinel();
  private volatile Object authController = new MemoizedSentinel();
  private volatile Object sdkApi = new MemoizedSentinel();
  private volatile Object rxSchedulerFactory = new MemoizedSentinel();
  private volatile Object geocodeMapper = new MemoizedSentinel();
  private volatile Object oAuthClient = new MemoizedSentinel();
  private volatile Object eventTicketsRepository = new MemoizedSentinel();
  private volatile Object membershipCardsRepository = new MemoizedSentinel();
  private volatile Object myTicketsBuzzfeedController = new MemoizedSentinel();
  private volatile Object myTicketsRepository = new MemoizedSentinel();
  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();
  private volatile Object galroTroWorkManager = new MemoizedSentinel();
  private volatile Object fusedLocationProviderApiWrapper = new MemoizedSentinel();
  private volatile Object locationController = new MemoizedSentinel();
  private volatile Object translationUpdater = new MemoizedSentinel();
  private volatile Object accountRepository = new MemoizedSentinel();
  private volatile Object oAuthClientPrivate = new MemoizedSentinel();
  private final BaseSdkModule baseSdkModule;
  private final SdkLoggingModule sdkLoggingModule;
  private final SdkSalesModule sdkSalesModule;
  private final SdkUtilModule sdkUtilModule;
  private final SdkPayoutsModule sdkPayoutsModule;
  private final SdkUsersModule sdkUsersModule;
  private final OAuthClientModule oAuthClientModule;
  private final GalroTroPaymentsModule galroTroPaymentsModule;
  private final LocationControllerModule locationControllerModule;
  private final GalroTroTransitionsModule galroTroTransitionsModule;
  private final SensorTranslationUpdaterModule sensorTranslationUpdaterModule;

  @Override
  public GalroTroWorkManager galroTroWorkManager() {
    // The fast path reads the volatile field once without locking. Once the value is stored, later
    // calls return it and never take the lock.
    Object local = galroTroWorkManager;
    if (local instanceof MemoizedSentinel) {
      // Each field starts with its own sentinel object, and the lock is taken on that sentinel.
      // Different singletons therefore never block each other while they are being created.
      synchronized (local) {
        // Re-read under the lock because another thread may have finished creating and storing the
        // value while this one waited. Without this, two instances could be created and one would
        // overwrite the other.
        local = galroTroWorkManager;
        if (local instanceof MemoizedSentinel) {
          // The arguments are evaluated first, so the instance is fully built before the check. If
          // a nested call during creation already replaced the sentinel with a different object,
          // reentrantCheck throws instead of keeping two instances. Otherwise it returns the new
          // instance.
          local =
              DoubleCheck.reentrantCheck(
                  galroTroWorkManager,
                  galroTroWorkManagerImpl());
          // The volatile write publishes the fully built object, so threads on the unlocked fast
          // path see it completely initialized.
          galroTroWorkManager = (Object) local;
        }
      }
    }
    return (GalroTroWorkManager) local;
  }

  @Override
  public LocationController locationController() {
    Object local = locationController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = locationController;
        if (local instanceof MemoizedSentinel) {
          // The dependency accessors run while this lock is held, and each may take its own
          // sentinel lock. Creating this value can therefore hold several locks at once, nested in
          // argument order.
          local =
              DoubleCheck.reentrantCheck(
                  locationController,
                  LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory.provideLocationController$galrotro_location_core_release(locationControllerModule, fusedLocationProviderApiWrapper(), rxSchedulerFactory2(), sdkPreferences(), geocodeMapper(), permissionChecker()));
          locationController = (Object) local;
        }
      }
    }
    return (LocationController) local;
  }

  @Override
  public GalroTroTransitions transitions() {
    // Nothing is cached here, so the module's provider method runs on every call to transitions().
    return GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory.provideGalroTroTransitions(galroTroTransitionsModule);
  }

  @Override
  public TranslationUpdater sensorTranslationUpdater() {
    Object local = translationUpdater;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = translationUpdater;
        if (local instanceof MemoizedSentinel) {
          // The context comes straight from baseSdkModule on each creation. Since the result is
          // cached, the provider runs at most once per component unless it throws.
          local =
              DoubleCheck.reentrantCheck(
                  translationUpdater,
                  SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory.provideSensorTranslationModule(sensorTranslationUpdaterModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule)));
          translationUpdater = (Object) local;
        }
      }
    }
    return (TranslationUpdater) local;
  }

  @Override
  public SupportInfoApi supportInfoApi() {
    // Delegates to sdkApi(), so supportInfoApi() and every injection that uses sdkApi() receive
    // whatever that accessor returns.
    return sdkApi();
  }

  @Override
  public AccountRepository accountRepository() {
    Object local = accountRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = accountRepository;
        if (local instanceof MemoizedSentinel) {
          // sdkApi(), authController() and rxSchedulerFactory() are resolved inside this lock
          // before the repository provider runs.
          local =
              DoubleCheck.reentrantCheck(
                  accountRepository,
                  SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory.provideAccountRepository$sdk_users_release(sdkUsersModule, sdkApi(), authController(), rxSchedulerFactory()));
          accountRepository = (Object) local;
        }
      }
    }
    return (AccountRepository) local;
  }

  @Override
  public IdFactory idFactory() {
    // A new IdFactory.Impl is built on every call and handed to the module, so no IdFactory is
    // cached here.
    return SdkUtilModule_ProvidesIdFactoryFactory.providesIdFactory(sdkUtilModule, new IdFactory.Impl());
  }

  @Override
  public void inject(AuthUserSyncWorker authUserSyncWorker) {
    injectAuthUserSyncWorker(authUserSyncWorker);
  }

  /**
   * Fills the worker's injected members on the instance passed in and returns that same instance.
   * The logger goes through the LifecycleBoundWorker injector because that member belongs to the
   * shared worker base.
   */
  private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
    // A logger is requested from the module on every injection rather than cached.
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    MyTicketsFetchWorker_MembersInjector.injectAuthController(instance, authController());
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, myTicketsBuzzfeedController());
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, myTicketsRepository());
    MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, sdkPreferences());
    // The crash reporter, like the logger, is requested from the module each time a worker is
    // injected.
    MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
    return instance;
  }

  private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, eventTicketsRepository());
    return instance;
  }

  private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(MembershipCardsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance, membershipCardsRepository());
    return instance;
  }

  private AuthUserSyncWorker injectAuthUserSyncWorker(AuthUserSyncWorker instance) {
    // Each of these workers gets the logger from the LifecycleBoundWorker injector, plus only the
    // dependencies its own injector declares.
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    AuthUserSyncWorker_MembersInjector.injectCoreGalroTroApi(instance, sdkApi());
    AuthUserSyncWorker_MembersInjector.injectAuthController(instance, authController());
    return instance;
  }

  @Override
  public void inject(DeviceRebootReceiver deviceRebootReceiver) {
    injectDeviceRebootReceiver(deviceRebootReceiver);
  }

  private DeviceRebootReceiver injectDeviceRebootReceiver(DeviceRebootReceiver instance) {
    // The receiver is populated on each delivery it is injected for. The cached singletons stay
    // shared across those injections.
    DeviceRebootReceiver_MembersInjector.injectGeofenceWorkRepository(instance, impl());
    return instance;
  }

  @Override
  public void inject(GeofenceRegistrationWorker geofenceRegistrationWorker) {
    injectGeofenceRegistrationWorker(geofenceRegistrationWorker);
  }

  private GeofenceRegistrationWorker injectGeofenceRegistrationWorker(
      GeofenceRegistrationWorker instance) {
    // The controller is requested per injection, and the crash reporter is taken fresh from the
    // logging module.
    GeofenceRegistrationWorker_MembersInjector.injectGeofenceRegistrationController(instance, geofenceRegistrationControllerImpl());
    GeofenceRegistrationWorker_MembersInjector.injectCrashReporter(instance, SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
    return instance;
  }

  @Override
  public void inject(GalroTroSignInButton galroTroSignInButton) {
    injectGalroTroSignInButton(galroTroSignInButton);
  }

  private GalroTroSignInButton injectGalroTroSignInButton(GalroTroSignInButton instance) {
    GalroTroSignInButton_MembersInjector.injectOAuthClient(instance, oAuthClient());
    return instance;
  }

  @Override
  public void inject(GalroTroOAuthReceiverActivity galroTroOAuthReceiverActivity) {
    injectGalroTroOAuthReceiverActivity(galroTroOAuthReceiverActivity);
  }

  private GalroTroOAuthReceiverActivity injectGalroTroOAuthReceiverActivity(
      GalroTroOAuthReceiverActivity instance) {
    // The activity receives both oAuthClientPrivate() and oAuthClient(), which are cached in
    // separate fields.
    GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClientPrivate(instance, oAuthClientPrivate());
    GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClient(instance, oAuthClient());
    GalroTroOAuthReceiverActivity_MembersInjector.injectRxSched(instance, rxSchedulerFactory());
    GalroTroOAuthReceiverActivity_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
    // This is the same cached notifier that dayOfEventUpdateNotifier() exposes, so updates
    // signalled here reach every holder of that accessor's result.
    GalroTroOAuthReceiverActivity_MembersInjector.injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifier());
    return instance;
  }

  @Override
  public DayOfEventUpdateNotifier dayOfEventUpdateNotifier() {
    Object local = dayOfEventUpdateNotifier;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventUpdateNotifier;
        if (local instanceof MemoizedSentinel) {
          // The provider takes no module or arguments, so the singleton depends only on this first
          // call.
          local =
              DoubleCheck.reentrantCheck(
                  dayOfEventUpdateNotifier,
                  SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory.provideDayOfEventUpdateNotifier());
          dayOfEventUpdateNotifier = (Object) local;
        }
      }
    }
    return (DayOfEventUpdateNotifier) local;
  }

  /**
   * Collects the modules a caller may supply. BaseSdkModule, SdkLoggingModule,
   * GalroTroPaymentsModule, SdkSalesModule and OAuthClientModule must be set before build().
   * Payouts and transitions fall back to defaults.
   */
  private static final class Builder implements SdkComponent.Builder {
    private BaseSdkModule baseSdkModule;

    private OAuthClientModule oAuthClientModule;

    private SdkLoggingModule sdkLoggingModule;

    private SdkPayoutsModule sdkPayoutsModule;

    private SdkSalesModule sdkSalesModule;

    private GalroTroPaymentsModule galroTroPaymentsModule;

    private GalroTroTransitionsModule galroTroTransitionsModule;

    @Override
    public Builder baseSdkModule(BaseSdkModule baseSdkModule) {
      // Null is rejected at the setter, so a null argument fails here rather than surfacing later
      // as a "must be set" error from build().
      this.baseSdkModule = Preconditions.checkNotNull(baseSdkModule);
      return this;
    }

    @Override
    public Builder sdkLoggingModule(SdkLoggingModule sdkLoggingModule) {
      this.sdkLoggingModule = Preconditions.checkNotNull(sdkLoggingModule);
      return this;
    }

    @Override
    public Builder payoutsModule(SdkPayoutsModule payoutsModule) {
      this.sdkPayoutsModule = Preconditions.checkNotNull(payoutsModule);
      return this;
    }

    @Override
    public Builder paymentsModule(GalroTroPaymentsModule paymentsModule) {
      this.galroTroPaymentsModule = Preconditions.checkNotNull(paymentsModule);
      return this;
    }

    @Override
    public Builder salesModule(SdkSalesModule salesModule) {
      this.sdkSalesModule = Preconditions.checkNotNull(salesModule);
      return this;
    }

    @Override
    public Builder oAuthClientModule(OAuthClientModule oAuthClientModule) {
      this.oAuthClientModule = Preconditions.checkNotNull(oAuthClientModule);
      return this;
    }

    @Override
    public Builder transitionsModule(GalroTroTransitionsModule transitionsModule) {
      this.galroTroTransitionsModule = Preconditions.checkNotNull(transitionsModule);
      return this;
    }

    @Override
    public SdkComponent build() {
      // The required modules are checked in this order, so when several are missing, only the
      // first one listed is reported.
      if (baseSdkModule == null) {
        throw new IllegalStateException(BaseSdkModule.class.getCanonicalName() + " must be set");
      }
      if (sdkLoggingModule == null) {
        throw new IllegalStateException(SdkLoggingModule.class.getCanonicalName() + " must be set");
      }
      // A missing payouts module is replaced with a no-argument instance instead of failing.
      if (sdkPayoutsModule == null) {
        this.sdkPayoutsModule = new SdkPayoutsModule();
      }
      if (galroTroPaymentsModule == null) {
        throw new IllegalStateException(GalroTroPaymentsModule.class.getCanonicalName() + " must be set");
      }
      if (sdkSalesModule == null) {
        throw new IllegalStateException(SdkSalesModule.class.getCanonicalName() + " must be set");
      }
      if (oAuthClientModule == null) {
        throw new IllegalStateException(OAuthClientModule.class.getCanonicalName() + " must be set");
      }
      // Like payouts, transitions is optional, and a default instance is used when none was
      // supplied.
      if (galroTroTransitionsModule == null) {
        this.galroTroTransitionsModule = new GalroTroTransitionsModule();
      }
      // Every module without a setter is always created fresh here, so callers cannot replace it.
      // Each build() call yields a separate component with its own set of cached singletons.
      return new DaggerSdkComponent(baseSdkModule, new ContactsModule(),
          new DayOfEventRepositoryModule(), new DummyModule(), new EventTicketsApiModule(),
          new LocationControllerModule(), new LocationModule(), new MapboxModule(), new MyTicketsApiModule(),
          oAuthClientModule, new RxBroadcastModule(), new SdkDayOfEventFileManagerModule(),
          new SdkDummyAnalyticsModule(), sdkLoggingModule, new SdkMarketsModule(), new SdkNetworkModule(),
          sdkPayoutsModule, sdkSalesModule, new SdkTransfersModule(), new SdkUsersModule(),
          new SdkUtilModule(), new GalroTroEpoxyModule(), galroTroPaymentsModule, galroTroTransitionsModule,
          new SensorTranslationUpdaterModule(), new SocialModule(), new WidgetsApiModule());
    }
  }
}
