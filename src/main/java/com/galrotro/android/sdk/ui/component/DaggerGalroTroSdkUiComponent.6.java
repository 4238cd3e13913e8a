package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory;
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment;
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment_MembersInjector;
import com.galrotro.android.dayofevent.plugin.DoEFeaturePlugin;
import com.galrotro.android.dayofevent.plugin.DoEFeaturePluginModule_ProvideNavigationDelegatesFactory;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersListenerFactory;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersNavigatorFactory;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideBinderTrackerFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideRxBinderFactory;
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.transfers.inject.TransfersModule_ProvidePayoutMethodControllerFactory;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent;
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.venue.commerce.android.di.application.SdkVenueCommerceFeatureModule_ProvideDoEFeaturePluginFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger component for the SDK UI layer. The six volatile Object fields start as a
 * MemoizedSentinel, and each is replaced by its real instance the first time its accessor runs.
 * That makes those bindings singletons for the life of this component.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private volatile Object dayOfEventTracking = new MemoizedSentinel();

  private volatile Object orderStatusAnalytics = new MemoizedSentinel();

  private volatile Object dayOfEventRouterContainer = new MemoizedSentinel();

  private volatile Object calendarSelectNotifier = new MemoizedSentinel();

  private volatile Object genericContentAnalytics = new MemoizedSentinel();

  private volatile Object payoutMethodUiAnalytics = new MemoizedSentinel();

  /**
   * Every binding supplied by the SDK (context, logger, scheduler factories, stores, auth) is read
   * through this component. Each read is wrapped in Preconditions.checkNotNullFromComponent, so a
   * null from SdkComponent fails at injection time, not later inside a fragment.
   */
  private final SdkComponent sdkComponent;

  private final SdkDummyCxModule sdkDummyCxModule;

  /**
   * Fragment-scoped subcomponent. Its memoized fields are cached per instance, so two
   * GalroTroFragmentComponentImpl objects each build their own DayOfEventNavigator,
   * ScheduleBrightnessHelper and MapWidgetLocationClient.
   */
  private final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    /**
     * These Provider fields stay null until first requested. They are created lazily, not in the
     * constructor, so unused providers cost nothing.
     */
    private volatile Provider<PayoutMethodController> providePayoutMethodControllerProvider;

    private volatile Provider<TransfersListener> transfersListenerProvider;

    private volatile Provider<TransfersNavigator> transfersNavigatorProvider;

    private volatile Object customTabsController = new MemoizedSentinel();

    private volatile Object dayOfEventNavigator = new MemoizedSentinel();

    private volatile Object scheduleBrightnessHelper = new MemoizedSentinel();

    private volatile Object mapWidgetLocationClient = new MemoizedSentinel();

    private final DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    private final TransfersModule transfersModule;

    /**
     * Both arguments are stored as given and never replaced. supportInfoNavigatorDelegate is
     * returned as-is by getDelegatingSupportInfoNavigator, and transfersModule is passed to every
     * PayoutMethodController creation.
     */
    private GalroTroFragmentComponentImpl(DelegatingSupportInfoNavigator supportInfoNavigatorDelegate,
        TransfersModule transfersModule) {
      this.supportInfoNavigatorDelegate = supportInfoNavigatorDelegate;
      this.transfersModule = transfersModule;
    }

    /**
     * Unscoped: every call builds a new transformer from the SDK context.
     */
    private SdkSupportEmailTransformer sdkSupportEmailTransformer() {
      return SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory.provideSdkSupportEmailTransformer$sdk_release(Preconditions.checkNotNullFromComponent(sdkComponent.context()));
    }

    // Double-checked lazy initialization; a MemoizedSentinel marks a value not yet created.
    private DayOfEventNavigator dayOfEventNavigator() {
      Object local = dayOfEventNavigator;
      if (local instanceof MemoizedSentinel) {
        // The lock is taken on the sentinel object itself, not on this. After the first assignment
        // the field no longer holds a sentinel, so later calls skip locking entirely.
        synchronized (local) {
          // Re-read inside the lock. Another thread may have finished creating the value between
          // the first check and acquiring the monitor.
          local = dayOfEventNavigator;
          if (local instanceof MemoizedSentinel) {
            // sdkSupportEmailTransformer() is called three times here, so the navigator receives
            // three separate transformer instances rather than one shared one.
            local = DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory.provideDayOfEventNavigator(dayOfEventRouterContainer(), sdkDummyCxModule.provideHelpCenterNavigator$support_sdk_release(), SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule), sdkSupportEmailTransformer(), sdkSupportEmailTransformer(), sdkSupportEmailTransformer());
            // reentrantCheck throws if the field was already set to a different instance during
            // this creation. That catches a provider that recursively asked for its own binding.
            dayOfEventNavigator = DoubleCheck.reentrantCheck(dayOfEventNavigator, local);
          }
        }
      }
      return (DayOfEventNavigator) local;
    }

    /**
     * Unscoped: each RxBinder gets a fresh BinderTracker, built from the SDK logger.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    }

    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    /**
     * The set always has exactly one element, the venue-commerce plugin. Collections.singleton
     * makes it immutable.
     */
    private Set<DoEFeaturePlugin> setOfDoEFeaturePlugin() {
      return Collections.singleton(SdkVenueCommerceFeatureModule_ProvideDoEFeaturePluginFactory.provideDoEFeaturePlugin());
    }

    private Set<DayOfEventNavigator.NavigationDelegate> setOfNavigationDelegate() {
      return DoEFeaturePluginModule_ProvideNavigationDelegatesFactory.provideNavigationDelegates(setOfDoEFeaturePlugin());
    }

    private ScheduleBrightnessHelper scheduleBrightnessHelper() {
      Object local = scheduleBrightnessHelper;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = scheduleBrightnessHelper;
          if (local instanceof MemoizedSentinel) {
            // Uses rxSchedulerFactory2, not rxSchedulerFactory. The two SDK scheduler bindings are
            // distinct and must not be swapped.
            local = DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory.provideScheduleBrightnessHelper(Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
            scheduleBrightnessHelper = DoubleCheck.reentrantCheck(scheduleBrightnessHelper, local);
          }
        }
      }
      return (ScheduleBrightnessHelper) local;
    }

    private MapWidgetLocationClient mapWidgetLocationClient() {
      Object local = mapWidgetLocationClient;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = mapWidgetLocationClient;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory.provideLocationClient();
            mapWidgetLocationClient = DoubleCheck.reentrantCheck(mapWidgetLocationClient, local);
          }
        }
      }
      return (MapWidgetLocationClient) local;
    }

    /**
     * Not memoized: each call through the provider creates a new TransfersListener.
     */
    private TransfersListener transfersListener() {
      return SdkTransferInitiationUiModule_TransfersListenerFactory.transfersListener(Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventUpdateNotifier()));
    }

    /**
     * The check-then-set runs without a lock. Two racing threads may each create a
     * SwitchingProvider, which is harmless because the providers are stateless apart from their id
     * and the last write wins.
     */
    private Provider<TransfersListener> transfersListenerProvider() {
      Provider<TransfersListener> local = transfersListenerProvider;
      if (local == null) {
        // Id 0 selects transfersListener() inside SwitchingProvider. Ids 0, 1 and 2 must stay in
        // step with that switch.
        local = new SwitchingProvider<>(0);
        this.transfersListenerProvider = local;
      }
      return local;
    }

    private TransfersNavigator transfersNavigator() {
      // Reuses the memoized navigator, so every TransfersNavigator in this subcomponent wraps the
      // same DayOfEventNavigator instance.
      return SdkTransferInitiationUiModule_TransfersNavigatorFactory.transfersNavigator(dayOfEventNavigator());
    }

    private Provider<TransfersNavigator> transfersNavigatorProvider() {
      Provider<TransfersNavigator> local = transfersNavigatorProvider;
      if (local == null) {
        // Id 1 selects transfersNavigator() in SwitchingProvider.
        local = new SwitchingProvider<>(1);
        this.transfersNavigatorProvider = local;
      }
      return local;
    }

    private PayoutMethodController payoutMethodController() {
      // Unscoped: a new PayoutMethodController is created on each call, using the stored
      // transfersModule and the SDK payout-methods store.
      return TransfersModule_ProvidePayoutMethodControllerFactory.providePayoutMethodController(transfersModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxPayoutMethodsStore()));
    }

    private Provider<PayoutMethodController> payoutMethodControllerProvider() {
      Provider<PayoutMethodController> local = providePayoutMethodControllerProvider;
      if (local == null) {
        // Id 2 selects payoutMethodController() in SwitchingProvider.
        local = new SwitchingProvider<>(2);
        this.providePayoutMethodControllerProvider = local;
      }
      return local;
    }

    @Override
    public void inject(BaseOrderStatusDetailsDialogFragment fragment) {
      injectBaseOrderStatusDetailsDialogFragment(fragment);
    }

    @Override
    public void inject(CalendarPickerFragment fragment) {
      injectCalendarPickerFragment(fragment);
    }

    @Override
    public void inject(ContactSupportSelectTopicFragment fragment) {
      injectContactSupportSelectTopicFragment(fragment);
    }

    /**
     * Child builders and subcomponents are created fresh on every call. They share this instance's
     * memoized bindings but keep none of their own between calls.
     */
    @Override
    public EventTicketsFragmentComponent.Builder eventTicketsFragmentComponentBuilder() {
      return new EventTicketsFragmentComponentBuilder();
    }

    @Override
    public void inject(GenericListFragment fragment) {
      injectGenericListFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodBankEntryFragment fragment) {
      injectPayoutMethodBankEntryFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodInfoEntryFragment fragment) {
      injectPayoutMethodInfoEntryFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodSelectFragment fragment) {
      injectPayoutMethodSelectFragment(fragment);
    }

    @Override
    public void inject(PhoneVerificationFragment fragment) {
      injectPhoneVerificationFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodFragment fragment) {
      injectPayoutMethodFragment(fragment);
    }

    @Override
    public void inject(TicketSaleFragment fragment) {
      injectTicketSaleFragment(fragment);
    }

    @Override
    public TicketsCarouselFragmentComponent.Builder ticketsCarouselFragmentComponentBuilder() {
      return new TicketsCarouselFragmentComponentBuilder();
    }

    @Override
    public TicketScreenshotFragmentComponent.Builder ticketScreenShotFragmentComponentBuilder() {
      return new TicketScreenshotFragmentComponentBuilder();
    }

    @Override
    public TransferAcceptFragmentComponent.Builder transferAcceptFragmentComponentBuilder() {
      return new TransferAcceptFragmentComponentBuilder();
    }

    @Override
    public DelegatingSupportInfoNavigator getDelegatingSupportInfoNavigator() {
      return supportInfoNavigatorDelegate;
    }

    @Override
    public void inject(GalroTroFragment fragment) {
      injectGalroTroFragment(fragment);
    }

    @Override
    public ContactSupportSelectMethodFragmentComponent newContactSupportSelectMethodFragmentComponent(
        ) {
      return new ContactSupportSelectMethodFragmentComponentImpl();
    }

    @Override
    public MembershipCardComponent membershipCardComponent() {
      return new MembershipCardComponentImpl();
    }

    @Override
    public MyTicketsBuzzfeedFragmentComponent newMyTicketsBuzzfeedFragmentComponent() {
      return new MyTicketsBuzzfeedFragmentComponentImpl();
    }

    @Override
    public TransferDetailsComponent transferDetailsComponent() {
      return new TransferDetailsComponentImpl();
    }

    @Override
    public TransferManagerComponent transferManagerComponent() {
      return new TransferManagerComponentImpl();
    }

    @Override
    public TransferInitiationComponent transferInitiationComponent() {
      return new TransferInitiationComponentImpl();
    }

    @Override
    public TransferRecipientComponent transferRecipientComponent() {
      return new TransferRecipientComponentImpl();
    }

    @Override
    public TransferSummaryComponent transferSummaryComponent() {
      return new TransferSummaryComponentImpl();
    }

    /**
     * Members injection order follows the injector calls below. dayOfEventNavigator() is passed as
     * the authenticated redirector, so the first injection that needs it also triggers its
     * creation.
     */
    private BaseOrderStatusDetailsDialogFragment injectBaseOrderStatusDetailsDialogFragment(
        BaseOrderStatusDetailsDialogFragment instance) {
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAnalytics(instance, orderStatusAnalytics());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()));
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      return instance;
    }

    private CalendarPickerFragment injectCalendarPickerFragment(CalendarPickerFragment instance) {
      CalendarPickerFragment_MembersInjector.injectCalendarSelectNotifier(instance, calendarSelectNotifier());
      return instance;
    }

    /**
     * Only the logger from the base fragment is injected; this fragment declares no further
     * injected members here.
     */
    private ContactSupportSelectTopicFragment injectContactSupportSelectTopicFragment(
        ContactSupportSelectTopicFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      return instance;
    }

    /**
     * The navigator and custom-tabs controller come from this subcomponent's memoized fields.
     * Tracking and analytics come from the outer component's singletons.
     */
    private GenericListFragment injectGenericListFragment(GenericListFragment instance) {
      GenericListFragment_MembersInjector.injectCustomTabController(instance, customTabsController());
      GenericListFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      GenericListFragment_MembersInjector.injectDayOfEventTracking(instance, dayOfEventTracking());
      // rxSchedulerFactory2 again, matching scheduleBrightnessHelper, not the rxSchedulerFactory
      // used by rxBinder.
      GenericListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
      GenericListFragment_MembersInjector.injectAnalytics(instance, genericContentAnalytics());
      return instance;
    }

    private PayoutMethodBankEntryFragment injectPayoutMethodBankEntryFragment(
        PayoutMethodBankEntryFragment instance) {
      // The base-class logger is injected before the subclass members, mirroring the class
      // hierarchy.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      PayoutMethodBankEntryFragment_MembersInjector.injectAnalytics(instance, payoutMethodUiAnalytics());
      PayoutMethodBankEntryFragment_MembersInjector.injectContextThemeWrapperHelper(instance, impl());
      return instance;
    }

    private PayoutMethodInfoEntryFragment injectPayoutMethodInfoEntryFragment(
        PayoutMethodInfoEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
      // This fragment takes rxSchedulerFactory, the first scheduler binding, unlike
      // GenericListFragment.
      PayoutMethodInfoEntryFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAnalytics(instance, payoutMethodUiAnalytics());
      PayoutMethodInfoEntryFragment_MembersInjector.injectContextThemeWrapperHelper(instance, impl());
      return instance;
    }
  }
}
