package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity_MembersInjector;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.chat.LiveChatBar_MembersInjector;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.payment.view.BillingAddressView_MembersInjector;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.MarkdownTextViewLayout_MembersInjector;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView_MembersInjector;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout_MembersInjector;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import java.util.Set;

/**
 * Implements GalroTroSdkUiComponent by pulling most dependencies from the parent SdkComponent and
 * a few from three modules held as fields. Each inject helper sets members on an instance that
 * already exists and hands the same instance back.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

  private final SdkComponent sdkComponent;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkDummyCxModule sdkDummyCxModule;

  /**
   * The three volatile fields start as a MemoizedSentinel and are replaced by the real object the
   * first time it is resolved, so every later caller gets that same object. Volatile lets other
   * threads see the replacement. Don't give them a null or real starting value, because the
   * sentinel is how the first use is told apart.
   */
  private volatile Object calendarRouter = new MemoizedSentinel();

  private volatile Object dayOfEventTracking = new MemoizedSentinel();

  private volatile Object dayOfEventFeatureSwitch = new MemoizedSentinel();

  @Override
  public void inject(GenericImageCardView instance) {
    // Injects into a view that is already built. A call made before this one leaves the view
    // without its injected members.
    injectGenericImageCardView(instance);
  }

  @Override
  public Set<DayOfEventCachePurger> setEventTicketCachePurger() {
    // checkNotNullFromComponent throws if the parent component hands back null. That way a missing
    // binding fails here, not later inside a purger caller.
    return Preconditions.checkNotNullFromComponent(sdkComponent.setEventTicketCachePurgers());
  }

  @Override
  public SdkPaymentMethodsAddEditFragmentComponent provideSdkPaymentMethodsAddEditFragmentComponent(
      ) {
    // Each call builds a new subcomponent, so callers that need a single shared instance must hold
    // on to the one they get.
    return new SdkPaymentMethodsAddEditFragmentComponentImpl();
  }

  @Override
  public SdkPaymentMethodsListFragmentComponent provideSdkPaymentMethodsListFragmentComponent() {
    // Each call gives a new instance, just as the add/edit subcomponent does.
    return new SdkPaymentMethodsListFragmentComponentImpl();
  }

  @Override
  public TransactionsFragmentComponent getTransactionsFragmentComponent() {
    // Each call gives a new instance, with no caching between calls.
    return new TransactionsFragmentComponentImpl();
  }

  /**
   * Every value from sdkComponent goes through checkNotNullFromComponent, so a null from the
   * parent stops injection right away. Members set before that point stay set.
   */
  private BillingAddressView injectBillingAddressView(BillingAddressView instance) {
    BillingAddressView_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    return instance;
  }

  private BrandToolbarHeaderView injectBrandToolbarHeaderView(BrandToolbarHeaderView instance) {
    // Most views share defaultPicasso(). The membership-card and buzzfeed-card views take
    // sdkComponent.dayOfEventPicasso() instead, so changing one of them does not affect the
    // others.
    BrandToolbarHeaderView_MembersInjector.injectPicasso(instance, defaultPicasso());
    BrandToolbarHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  private CalendarCustomRoutingActivity injectCalendarCustomRoutingActivity(
      CalendarCustomRoutingActivity instance) {
    CalendarCustomRoutingActivity_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    CalendarCustomRoutingActivity_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
    // calendarRouter() is backed by the memoized field, so every activity instance gets the same
    // router.
    CalendarCustomRoutingActivity_MembersInjector.injectRouter(instance, calendarRouter());
    return instance;
  }

  private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
    // The logger declared on LifecycleBoundWorker is set before the fields of this subclass, and
    // all three fetch workers follow that order. A worker that uses the logger while its other
    // fields are still being set will find the logger already present.
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    MyTicketsFetchWorker_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsBuzzfeedController()));
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsRepository()));
    // The preferences come from the parent's dayOfEventRepositoryPreferences binding, not from a
    // local module.
    MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventRepositoryPreferences()));
    MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()));
    return instance;
  }

  private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(
      MembershipCardsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.membershipCardsRepository()));
    return instance;
  }

  private EventTicketMsv injectEventTicketMsv(EventTicketMsv instance) {
    EventTicketMsv_MembersInjector.injectBarcodeRequestHandler(instance, Preconditions.checkNotNullFromComponent(sdkComponent.barcodeImageLoader()));
    // The secure-entry feature is asked of the module on every injection, and no field here caches
    // it. Whether views share one instance depends on the module.
    EventTicketMsv_MembersInjector.injectSecureEntryFeature(instance, SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory.provideSecureEntryFeature(sdkMyTicketsFeatureDelegateModule));
    EventTicketMsv_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  private EventTicketsLargeCardBackgroundView injectEventTicketsLargeCardBackgroundView(
      EventTicketsLargeCardBackgroundView instance) {
    EventTicketsLargeCardBackgroundView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsLargeCardBackgroundView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private EventTicketsLargeCardTextView injectEventTicketsLargeCardTextView(
      EventTicketsLargeCardTextView instance) {
    EventTicketsLargeCardTextView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private EventTicketsImageBackgroundView injectEventTicketsImageBackgroundView(
      EventTicketsImageBackgroundView instance) {
    EventTicketsImageBackgroundView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private EventTicketsImageBackgroundCustomTicketsParallaxView injectEventTicketsImageBackgroundCustomTicketsParallaxView(
      EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
    // The parallax view first gets the members declared on the no-parallax type, through that
    // type's injector. Only then does it get its own sensor updater. Keep the two lists in sync if
    // the shared members change.
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, defaultPicasso());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    // The sensorTranslationUpdater is the only member that separates this view from the
    // no-parallax one.
    EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(sdkComponent.sensorTranslationUpdater()));
    return instance;
  }

  private EventTicketsImageBackgroundCustomTicketsNoParallaxView injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, defaultPicasso());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    return instance;
  }

  private EventTicketsBackgroundCustomTicketsView injectEventTicketsBackgroundCustomTicketsView(
      EventTicketsBackgroundCustomTicketsView instance) {
    EventTicketsBackgroundCustomTicketsView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  private GenericListBannerView injectGenericListBannerView(GenericListBannerView instance) {
    GenericListBannerView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private GenericListRowItemView injectGenericListRowItemView(GenericListRowItemView instance) {
    GenericListRowItemView_MembersInjector.injectPicasso(instance, defaultPicasso());
    // The feature switch and tracking come from the memoized fields, so all row items share one
    // instance of each.
    GenericListRowItemView_MembersInjector.injectDayOfEventFeatureSwitch(instance, dayOfEventFeatureSwitch());
    GenericListRowItemView_MembersInjector.injectDayOfEventTracking(instance, dayOfEventTracking());
    // This takes rxSchedulerFactory2, not rxSchedulerFactory. The two are separate bindings on the
    // parent, so don't swap one for the other.
    GenericListRowItemView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
    return instance;
  }

  private LiveChatBar injectLiveChatBar(LiveChatBar instance) {
    // The chat delegate comes from the module on each injection, with no caching in this class.
    LiveChatBar_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule));
    // Live chat uses the same rxSchedulerFactory2 binding as the generic list rows.
    LiveChatBar_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
    return instance;
  }

  private MapWidgetLyftView injectMapWidgetLyftView(MapWidgetLyftView instance) {
    MapWidgetLyftView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private MarkdownTextViewLayout injectMarkdownTextViewLayout(MarkdownTextViewLayout instance) {
    MarkdownTextViewLayout_MembersInjector.injectMarkdownTextProcessor(instance, Preconditions.checkNotNullFromComponent(sdkComponent.markdownTextProcessor()));
    return instance;
  }

  private MembershipCardHeaderView injectMembershipCardHeaderView(MembershipCardHeaderView instance) {
    // The membership views use the parent's dayOfEventPicasso rather than the default one.
    MembershipCardHeaderView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso()));
    MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
      MembershipCardBottomSheetFragment instance) {
    // The analytics come from SdkDummyAnalyticsModule on each injection, with nothing cached here.
    MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(sdkDummyAnalyticsModule));
    return instance;
  }

  private MyTicketsBuzzfeedCardView injectMyTicketsBuzzfeedCardView(
      MyTicketsBuzzfeedCardView instance) {
    MyTicketsBuzzfeedCardView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso()));
    MyTicketsBuzzfeedCardView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  private MyTicketsBuzzfeedEventTicketsPointerFeaturedView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(
      MyTicketsBuzzfeedEventTicketsPointerFeaturedView instance) {
    // The crash reporter is declared on the base pointer-featured type, so both featured variants
    // are injected through that base injector.
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  private MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(
      MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView instance) {
    // This uses the same base injector as the plain featured view, and it sets no members of its
    // own.
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  private MyTicketsBuzzfeedEventTicketsPointerCompactView injectMyTicketsBuzzfeedEventTicketsPointerCompactView(
      MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
    MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private MyTicketsBuzzfeedPromptNormalView injectMyTicketsBuzzfeedPromptNormalView(
      MyTicketsBuzzfeedPromptNormalView instance) {
    MyTicketsBuzzfeedPromptNormalView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private MyTicketsBuzzfeedTransferIncomingNormalView injectMyTicketsBuzzfeedTransferIncomingNormalView(
      MyTicketsBuzzfeedTransferIncomingNormalView instance) {
    MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private GalroTroTextInputLayout injectGalroTroTextInputLayout(GalroTroTextInputLayout instance) {
    GalroTroTextInputLayout_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    return instance;
  }

  private ViewHolderTicketGroup injectViewHolderTicketGroup(ViewHolderTicketGroup instance) {
    ViewHolderTicketGroup_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }
}
