package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.transfer.TransferUserView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.transaction.SdkTransactionsFragmentRouter;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkPicassoModule_ProvidePicasso$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.transfers.api.service.TransfersRepository;
import com.galrotro.android.transfers.details.TransferDetailsViewModel;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;
import com.galrotro.android.transfers.manager.TransferManagerViewModel;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final SdkComponent sdkComponent;

  /**
   * Holds a MemoizedSentinel until the first defaultPicasso() call replaces it with the built
   * instance. The field is volatile so a thread that skips the lock still sees a fully published
   * value.
   */
  private volatile Object picassoCompat = new MemoizedSentinel();

  private volatile Object myTicketsAnalytics = new MemoizedSentinel();

  private volatile Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private volatile Provider<Logger> loggerProvider;

  private volatile Object myTicketsRouter = new MemoizedSentinel();

  private volatile Provider<TransferDetailsViewModel.TransferDetailsAnalytics> provideTransferDetailsAnalyticsProvider;

  private volatile Provider<TransferManagerViewModel.TransferManagerAnalytics> provideTransferManagerAnalyticsProvider;

  private volatile Provider<TransfersRepository> transfersRepositoryProvider;

  private volatile Provider<TransferSummaryViewModel.TransferSummaryAnalytics> provideTransferSummaryAnalyticsProvider;

  private volatile Provider<TransferInitiationViewModel.TransferInitiationAnalytics> provideTransferInitiationAnalyticsProvider;

  private volatile Provider<ContactsDatabase> contactsDatabaseProvider;

  private volatile Object myTicketsFeatureDelegate = new MemoizedSentinel();

  private volatile Object transfersRepository = new MemoizedSentinel();

  private final SdkRoutingModule sdkRoutingModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

  // Scoped bindings are created once, using double-checked locking on the sentinel.
  private MyTicketsAnalytics myTicketsAnalytics() {
    // Read the volatile field once into a local, so the fast path costs a single volatile read and
    // the returned value cannot change between the check and the cast.
    Object local = myTicketsAnalytics;
    if (local instanceof MemoizedSentinel) {
      // The lock is taken on the sentinel object itself, not on the component. Each scoped binding
      // therefore has its own lock, and building one binding never blocks callers of another.
      synchronized (local) {
        // Re-read inside the lock. Another thread may have finished construction while this one
        // waited, and only the second check ensures the factory runs at most once.
        local = myTicketsAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory.provideMyTicketsAnalytics$sdk_release(sdkDummyAnalyticsModule);
          // reentrantCheck guards against the factory calling back into this accessor while it is
          // building. If the field was already replaced with a different instance by then, it
          // fails instead of silently keeping two instances.
          myTicketsAnalytics = DoubleCheck.reentrantCheck(myTicketsAnalytics, local);
        }
      }
    }
    // After the checks, local is never the sentinel, so the cast only sees the produced value.
    return (MyTicketsAnalytics) local;
  }

  /**
   * Same once-only pattern as myTicketsAnalytics(), but the router comes from sdkRoutingModule.
   */
  private MyTicketsRouter myTicketsRouter() {
    Object local = myTicketsRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory.provideMyTicketsRouter$sdk_release(sdkRoutingModule);
          myTicketsRouter = DoubleCheck.reentrantCheck(myTicketsRouter, local);
        }
      }
    }
    return (MyTicketsRouter) local;
  }

  /**
   * Same once-only pattern, built from sdkMyTicketsFeatureDelegateModule. Every caller shares the
   * one delegate for the life of this component.
   */
  private MyTicketsFeatureDelegate myTicketsFeatureDelegate() {
    Object local = myTicketsFeatureDelegate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsFeatureDelegate;
        if (local instanceof MemoizedSentinel) {
          local = SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory.provideMyTicketsFeatureDelegate(sdkMyTicketsFeatureDelegateModule);
          myTicketsFeatureDelegate = DoubleCheck.reentrantCheck(myTicketsFeatureDelegate, local);
        }
      }
    }
    return (MyTicketsFeatureDelegate) local;
  }

  /**
   * The provider wrapper is created lazily and without a lock. Two racing threads may each build a
   * SwitchingProvider, but either one is usable, and the volatile write publishes whichever wins.
   */
  private Provider<CoreGalroTroApi> coreGalroTroApiProvider() {
    Object local = coreGalroTroApiProvider;
    if (local == null) {
      // The integer passed here is the only thing that tells the shared SwitchingProvider class
      // which binding to serve. Each accessor in this class uses its own distinct value, from 3 to
      // 10.
      local = new SwitchingProvider<>(3);
      coreGalroTroApiProvider = (Provider<CoreGalroTroApi>) local;
    }
    return (Provider<CoreGalroTroApi>) local;
  }

  /**
   * Lazily creates the Provider only. The analytics object itself is produced when the provider's
   * get() is called.
   */
  private Provider<TransferDetailsViewModel.TransferDetailsAnalytics> transferDetailsAnalyticsProvider() {
    Object local = provideTransferDetailsAnalyticsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(4);
      provideTransferDetailsAnalyticsProvider = (Provider<TransferDetailsViewModel.TransferDetailsAnalytics>) local;
    }
    return (Provider<TransferDetailsViewModel.TransferDetailsAnalytics>) local;
  }

  private Provider<TransferManagerViewModel.TransferManagerAnalytics> transferManagerAnalyticsProvider() {
    Object local = provideTransferManagerAnalyticsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(5);
      provideTransferManagerAnalyticsProvider = (Provider<TransferManagerViewModel.TransferManagerAnalytics>) local;
    }
    return (Provider<TransferManagerViewModel.TransferManagerAnalytics>) local;
  }

  /**
   * Scoped: one repository per component. Both sdkComponent dependencies are resolved only on the
   * first call, inside the lock.
   */
  private TransfersRepository transfersRepository() {
    Object local = transfersRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transfersRepository;
        if (local instanceof MemoizedSentinel) {
          // checkNotNullFromComponent throws if sdkComponent returns null for coreGalroTroApi() or
          // sdkApi(). The repository is then not stored, so the field stays the sentinel and a
          // later call retries.
          local = SdkTransferInitiationModule_TransfersRepositoryFactory.transfersRepository(Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(sdkComponent.sdkApi()));
          transfersRepository = DoubleCheck.reentrantCheck(transfersRepository, local);
        }
      }
    }
    return (TransfersRepository) local;
  }

  /**
   * This provider wraps the binding, while transfersRepository() holds the single instance. The
   * two are kept in separate fields, so handing out the provider does not itself create the
   * repository.
   */
  private Provider<TransfersRepository> transfersRepositoryProvider() {
    Object local = transfersRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(6);
      transfersRepositoryProvider = (Provider<TransfersRepository>) local;
    }
    return (Provider<TransfersRepository>) local;
  }

  /**
   * Same lazy provider pattern as the other transfer analytics accessors, but with its own id.
   */
  private Provider<TransferInitiationViewModel.TransferInitiationAnalytics> transferInitiationAnalyticsProvider() {
    Object local = provideTransferInitiationAnalyticsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(7);
      provideTransferInitiationAnalyticsProvider = (Provider<TransferInitiationViewModel.TransferInitiationAnalytics>) local;
    }
    return (Provider<TransferInitiationViewModel.TransferInitiationAnalytics>) local;
  }

  /**
   * Creating this provider does not touch the contacts database. Any access happens only when
   * get() is invoked.
   */
  private Provider<ContactsDatabase> contactsDatabaseProvider() {
    Object local = contactsDatabaseProvider;
    if (local == null) {
      local = new SwitchingProvider<>(8);
      contactsDatabaseProvider = (Provider<ContactsDatabase>) local;
    }
    return (Provider<ContactsDatabase>) local;
  }

  private Provider<TransferSummaryViewModel.TransferSummaryAnalytics> transferSummaryAnalyticsProvider() {
    Object local = provideTransferSummaryAnalyticsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(9);
      provideTransferSummaryAnalyticsProvider = (Provider<TransferSummaryViewModel.TransferSummaryAnalytics>) local;
    }
    return (Provider<TransferSummaryViewModel.TransferSummaryAnalytics>) local;
  }

  /**
   * Same lazy provider pattern. The logger is only resolved when get() is called on the returned
   * provider.
   */
  private Provider<Logger> loggerProvider() {
    Object local = loggerProvider;
    if (local == null) {
      local = new SwitchingProvider<>(10);
      loggerProvider = (Provider<Logger>) local;
    }
    return (Provider<Logger>) local;
  }

  /**
   * Unscoped: every call builds a new router. It reads oAuthClient() from sdkComponent each time
   * and fails if that is null.
   */
  private SdkTransactionsFragmentRouter sdkTransactionsFragmentRouter() {
    return new SdkTransactionsFragmentRouter(Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
  }

  @Override
  public void inject(BillingAddressView instance) {
    injectBillingAddressView(instance);
  }

  @Override
  public void inject(BrandToolbarHeaderView instance) {
    injectBrandToolbarHeaderView(instance);
  }

  @Override
  public void inject(CalendarCustomRoutingActivity instance) {
    injectCalendarCustomRoutingActivity(instance);
  }

  /**
   * Pass-through to sdkComponent with a null check. Unlike defaultPicasso(), this method caches
   * nothing here, so any reuse depends on sdkComponent.
   */
  @Override
  public PicassoCompat dayOfEventPicasso() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso());
  }

  /**
   * Delegates to sdkComponent on every call. A null result surfaces here as an exception, not
   * later at the use site.
   */
  @Override
  public RxSchedulerFactory2 rxSchedulerFactory2() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2());
  }

  @Override
  public WidgetsImagePrefetcher widgetImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.widgetImageCache());
  }

  @Override
  public HeaderImagePrefetcher headerImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.headerImageCache());
  }

  @Override
  public void inject(MyTicketsFetchWorker instance) {
    injectMyTicketsFetchWorker(instance);
  }

  @Override
  public void inject(EventTicketsFetchWorker instance) {
    injectEventTicketsFetchWorker(instance);
  }

  @Override
  public void inject(MembershipCardsFetchWorker instance) {
    injectMembershipCardsFetchWorker(instance);
  }

  /**
   * Scoped Picasso built from sdkComponent.context() on first use and reused afterwards. This is a
   * separate instance from dayOfEventPicasso(), which comes from sdkComponent.
   */
  @Override
  public PicassoCompat defaultPicasso() {
    Object local = picassoCompat;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = picassoCompat;
        if (local instanceof MemoizedSentinel) {
          // The context is fetched only when the instance is first built. If that fetch throws,
          // nothing is cached and the next call tries again.
          local = SdkPicassoModule_ProvidePicasso$sdk_releaseFactory.providePicasso$sdk_release(Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          picassoCompat = DoubleCheck.reentrantCheck(picassoCompat, local);
        }
      }
    }
    return (PicassoCompat) local;
  }

  @Override
  public void inject(EventTicketMsv instance) {
    injectEventTicketMsv(instance);
  }

  @Override
  public void inject(EventTicketsLargeCardBackgroundView instance) {
    injectEventTicketsLargeCardBackgroundView(instance);
  }

  @Override
  public void inject(EventTicketsLargeCardTextView instance) {
    injectEventTicketsLargeCardTextView(instance);
  }

  @Override
  public void inject(EventTicketsImageBackgroundView instance) {
    injectEventTicketsImageBackgroundView(instance);
  }

  @Override
  public void inject(EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
    injectEventTicketsImageBackgroundCustomTicketsParallaxView(instance);
  }

  @Override
  public void inject(EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
    injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(instance);
  }

  @Override
  public void inject(EventTicketsBackgroundCustomTicketsView instance) {
    injectEventTicketsBackgroundCustomTicketsView(instance);
  }

  @Override
  public void inject(GenericListBannerView instance) {
    injectGenericListBannerView(instance);
  }

  @Override
  public void inject(GenericListRowItemView instance) {
    injectGenericListRowItemView(instance);
  }

  /**
   * Not cached here: each call asks sdkComponent again. Whether callers share one controller
   * depends on sdkComponent.
   */
  @Override
  public MarketplaceController getMarketplaceController() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.getMarketplaceController());
  }

  @Override
  public ListOnGalroTroAnalytics getListOnGalroTroAnalytics() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.getListOnGalroTroAnalytics());
  }

  @Override
  public void inject(LiveChatBar instance) {
    injectLiveChatBar(instance);
  }

  @Override
  public void inject(MapWidgetLyftView instance) {
    injectMapWidgetLyftView(instance);
  }

  @Override
  public void inject(MarkdownTextViewLayout instance) {
    injectMarkdownTextViewLayout(instance);
  }

  @Override
  public void inject(MembershipCardHeaderView instance) {
    injectMembershipCardHeaderView(instance);
  }

  @Override
  public void inject(MembershipCardBottomSheetFragment instance) {
    injectMembershipCardBottomSheetFragment(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedCardView instance) {
    injectMyTicketsBuzzfeedCardView(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedEventTicketsPointerFeaturedView instance) {
    injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView instance) {
    injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
    injectMyTicketsBuzzfeedEventTicketsPointerCompactView(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedPromptNormalView instance) {
    injectMyTicketsBuzzfeedPromptNormalView(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedTransferIncomingNormalView instance) {
    injectMyTicketsBuzzfeedTransferIncomingNormalView(instance);
  }

  /**
   * Returns a fresh builder on every call, so each fragment subcomponent gets its own
   * configuration state.
   */
  @Override
  public GalroTroFragmentComponent.Builder galroTroFragmentComponentBuilder() {
    return new GalroTroFragmentComponentBuilder();
  }

  @Override
  public void inject(GalroTroTextInputLayout instance) {
    injectGalroTroTextInputLayout(instance);
  }

  @Override
  public void inject(ViewHolderTicketGroup instance) {
    injectViewHolderTicketGroup(instance);
  }

  @Override
  public void inject(ViewHolderHistory instance) {
    injectViewHolderHistory(instance);
  }

  @Override
  public void inject(TransferRecipientItemView instance) {
    injectTransferRecipientItemView(instance);
  }

  @Override
  public void inject(TransferSuggestionViewHolder instance) {
    injectTransferSuggestionViewHolder(instance);
  }

  @Override
  public void inject(TransferTicketView instance) {
    injectTransferTicketView(instance);
  }

  @Override
  public void inject(TransferUserView instance) {
    injectTransferUserView(instance);
  }

}
