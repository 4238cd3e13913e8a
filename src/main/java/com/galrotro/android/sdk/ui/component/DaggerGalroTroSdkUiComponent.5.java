package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphView;
import com.galrotro.android.dayofevent.history.TransactionsController;
import com.galrotro.android.dayofevent.history.TransactionsControllerImpl;
import com.galrotro.android.dayofevent.history.TransactionsFragment;
import com.galrotro.android.dayofevent.history.TransactionsFragment_MembersInjector;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.transfer.TransferTicketView_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferUserView;
import com.galrotro.android.dayofevent.transfer.TransferUserView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView_MembersInjector;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideBinderTrackerFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideRxBinderFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment_MembersInjector;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment_MembersInjector;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.TransferableTicketView;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView_MembersInjector;
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements GalroTroSdkUiComponent. Shared dependencies come from sdkComponent, and the transfer
 * analytics bindings come from sdkDummyAnalyticsModule. The nested *Impl classes are per-screen
 * subcomponents, and they read the same sdkComponent through the outer instance.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkComponent sdkComponent;

  /**
   * Holds a MemoizedSentinel until transfersRepository() first runs, then the built value. It is
   * volatile so a thread reading outside the lock sees either the sentinel or a fully published
   * object, never a half-built one.
   */
  private volatile Object transfersRepository = new MemoizedSentinel();

  private ViewHolderHistory injectViewHolderHistory(ViewHolderHistory instance) {
    ViewHolderHistory_MembersInjector.injectPicasso(instance, defaultPicasso());
    // checkNotNullFromComponent fails fast if sdkComponent returns null for a binding it declares
    // non-null. The error then surfaces here instead of later, when the holder uses the field.
    ViewHolderHistory_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  private TransferRecipientItemView injectTransferRecipientItemView(TransferRecipientItemView instance) {
    TransferRecipientItemView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private TransferSuggestionViewHolder injectTransferSuggestionViewHolder(TransferSuggestionViewHolder instance) {
    TransferSuggestionViewHolder_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private TransferTicketView injectTransferTicketView(TransferTicketView instance) {
    TransferTicketView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private TransferUserView injectTransferUserView(TransferUserView instance) {
    TransferUserView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private GenericImageCardView injectGenericImageCardView(GenericImageCardView instance) {
    GenericImageCardView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  @Override
  public void inject(EventTicketsBarcodeRectangleGateView eventTicketsBarcodeRectangleGateView) {
  }

  @Override
  public void inject(EventTicketsBarcodeRectangleView eventTicketsBarcodeRectangleView) {
  }

  @Override
  public void inject(EventTicketsBarcodeSquareView eventTicketsBarcodeSquareView) {
  }

  @Override
  public void inject(GenericContentButtonView genericContentButtonView) {
  }

  @Override
  public void inject(GenericContentHeadlineView genericContentHeadlineView) {
  }

  @Override
  public void inject(GenericContentImageView genericContentImageView) {
  }

  @Override
  public void inject(GenericContentKeylineView genericContentKeylineView) {
  }

  @Override
  public void inject(GenericContentLabelValueView genericContentLabelValueView) {
  }

  @Override
  public void inject(GenericContentLabelView genericContentLabelView) {
  }

  @Override
  public void inject(GenericContentLineItemNormalView genericContentLineItemNormalView) {
  }

  @Override
  public void inject(GenericContentLineItemTotalView genericContentLineItemTotalView) {
  }

  @Override
  public void inject(GenericContentParagraphView genericContentParagraphView) {
  }

  @Override
  public void inject(MyTicketsBuzzfeedIngestionView myTicketsBuzzfeedIngestionView) {
  }

  @Override
  public void inject(
      MyTicketsBuzzfeedListVerticalHeaderView myTicketsBuzzfeedListVerticalHeaderView) {
  }

  @Override
  public void inject(OrderStatusHeaderCardView orderStatusHeaderCardView) {
  }

  @Override
  public void inject(OrderStatusHeaderView orderStatusHeaderView) {
  }

  @Override
  public void inject(OrderStatusMultipleParentView orderStatusMultipleParentView) {
  }

  @Override
  public void inject(TicketsCarouselItemView ticketsCarouselItemView) {
  }

  @Override
  public void inject(EventTicketsHeaderView eventTicketsHeaderView) {
  }

  @Override
  public void inject(TransferableTicketView transferableTicketView) {
  }

  @Override
  public void inject(TransferRecipientParsedItemView transferRecipientParsedItemView) {
  }

  private final class TransactionsFragmentComponentImpl implements TransactionsFragmentComponent {
    private volatile Object transactionsController = new MemoizedSentinel();

    private TransactionsControllerImpl transactionsControllerImpl() {
      return new TransactionsControllerImpl(Preconditions.checkNotNullFromComponent(sdkComponent.authController()), Preconditions.checkNotNullFromComponent(sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()));
    }

    private TransactionsController transactionsController() {
      Object local = transactionsController;
      // This is double-checked locking. The unlocked check keeps later calls free of locking once
      // the controller exists. The check is repeated inside the lock because another thread may
      // have finished building it while this one waited.
      if (local instanceof MemoizedSentinel) {
        // The lock is the sentinel object itself, not the component. Once the field is replaced,
        // later callers never reach this block, so only first-time callers contend for it.
        synchronized (local) {
          local = transactionsController;
          if (local instanceof MemoizedSentinel) {
            // The controller is built once per TransactionsFragmentComponentImpl instance. Every
            // fragment injected through the same subcomponent receives the same
            // TransactionsController.
            local = transactionsControllerImpl();
            // reentrantCheck fails if building the controller somehow stored a different value
            // into this field first. That guards against a cycle that would otherwise produce two
            // controllers.
            transactionsController = DoubleCheck.reentrantCheck(transactionsController, local);
          }
        }
      }
      // After the sentinel has been replaced, the field only ever holds the result of
      // transactionsControllerImpl(), so this cast cannot fail.
      return (TransactionsController) local;
    }

    @Override
    public void inject(TransactionsFragment transactionsFragment) {
      injectTransactionsFragment(transactionsFragment);
    }

    private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
      // The BaseGalroTroFragment logger is injected before the subclass's own members, so
      // base-class fields are set first. Each sdkComponent dependency is fetched again on every
      // inject call, so only this component's own scoping decides sharing.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      TransactionsFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
      TransactionsFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authLogoutController()));
      TransactionsFragment_MembersInjector.injectMarketsController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.marketsController()));
      TransactionsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      // Unlike the other members, this one is memoized. Repeated injections through this
      // subcomponent reuse one controller instead of building a new one each time.
      TransactionsFragment_MembersInjector.injectTransactionsController(instance, transactionsController());
      TransactionsFragment_MembersInjector.injectRouter(instance, sdkTransactionsFragmentRouter());
      TransactionsFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }
  }

  private final class SdkPaymentMethodsAddEditFragmentComponentImpl implements SdkPaymentMethodsAddEditFragmentComponent {
    /**
     * The module is created along with the subcomponent and holds no constructor arguments. It is
     * passed to the factory so provider methods on the module instance can run.
     */
    private final SdkPaymentMethodsAddEditFragmentModule sdkPaymentMethodsAddEditFragmentModule = new SdkPaymentMethodsAddEditFragmentModule();

    private PaymentMethodsAddEditPresenter paymentMethodsAddEditPresenter() {
      // This is not memoized, so each call builds a new presenter. Every injected add/edit
      // fragment gets its own presenter instance.
      return SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory.providePaymentMethodsAddEditPresenter(sdkPaymentMethodsAddEditFragmentModule, Preconditions.checkNotNullFromComponent(sdkComponent.countryDeterminer()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(sdkComponent.authController()), Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    }

    @Override
    public void inject(SdkPaymentMethodsAddEditFragment sdkPaymentMethodsAddEditFragment) {
      injectSdkPaymentMethodsAddEditFragment(sdkPaymentMethodsAddEditFragment);
    }

    private SdkPaymentMethodsAddEditFragment injectSdkPaymentMethodsAddEditFragment(
        SdkPaymentMethodsAddEditFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      // The presenter is made fresh on each injection, so it never carries state over from a
      // previous fragment.
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectPresenter(instance, paymentMethodsAddEditPresenter());
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(sdkComponent.paymentMethodAnalytics()));
      return instance;
    }
  }

  private final class SdkPaymentMethodsListFragmentComponentImpl implements SdkPaymentMethodsListFragmentComponent {
    private RxBinder.BinderTracker binderTracker() {
      // A new BinderTracker is made on every call, backed by the shared logger.
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    }

    private RxBinder rxBinder() {
      // Each call creates a new RxBinder with its own tracker, so fragments injected through this
      // subcomponent do not share a binder.
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    @Override
    public void inject(SdkPaymentMethodsListFragment sdkPaymentMethodsListFragment) {
      injectSdkPaymentMethodsListFragment(sdkPaymentMethodsListFragment);
    }

    private SdkPaymentMethodsListFragment injectSdkPaymentMethodsListFragment(
        SdkPaymentMethodsListFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxPaymentMethodsStore()));
      SdkPaymentMethodsListFragment_MembersInjector.injectSdkAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.sdkAuthController()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      SdkPaymentMethodsListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      SdkPaymentMethodsListFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(sdkComponent.paymentMethodAnalytics()));
      return instance;
    }
  }

  private final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final TransfersModule transfersModule;

    /**
     * This provider is set up lazily and is volatile so the assignment becomes visible across
     * threads. It stays null until it is first needed.
     */
    private volatile Provider<PayoutMethodController> providePayoutMethodControllerProvider;

    /**
     * These are per-subcomponent singletons. Each field starts as a sentinel and is replaced
     * exactly once under the same double-checked scheme as transactionsController.
     */
    private volatile Object customTabsController = new MemoizedSentinel();

    private volatile Object dayOfEventNavigator = new MemoizedSentinel();

    private volatile Object scheduleBrightnessHelper = new MemoizedSentinel();

    private volatile Object mapWidgetLocationClient = new MemoizedSentinel();

    private volatile Provider<TransfersListener> transfersListenerProvider;

    private volatile Provider<TransfersNavigator> transfersNavigatorProvider;

    private final DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    private GalroTroFragmentComponentImpl(TransfersModule transfersModuleParam,
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegateParam) {

      // supportInfoNavigatorDelegate and transfersModule are fixed when the subcomponent is
      // created and never reassigned.
      this.supportInfoNavigatorDelegate = supportInfoNavigatorDelegateParam;
      this.transfersModule = transfersModuleParam;

    }

    private CustomTabsController customTabsController() {
      Object local = customTabsController;
      if (local instanceof MemoizedSentinel) {
        // The second read inside the lock stops two threads from each creating a
        // CustomTabsController the first time it is accessed.
        synchronized (local) {
          local = customTabsController;
          if (local instanceof MemoizedSentinel) {
            // The controller is built from the sdkComponent context. Because of the memoization it
            // is created at most once for each GalroTroFragmentComponentImpl.
            local = DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory.provideChromeCustomTabController(Preconditions.checkNotNullFromComponent(sdkComponent.context()));
            customTabsController = DoubleCheck.reentrantCheck(customTabsController, local);
          }
        }
      }
      return (CustomTabsController) local;
    }
  }

  /**
   * A single Provider class serves many bindings, chosen by id, instead of one class per binding.
   * The meaning of each id is fixed by the switch in get(). Renumbering a case without updating
   * where the provider is created would return the wrong type without any error.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int idParam) {
      this.id = idParam;
    }

    @Override
    public T get() {
      // Each call re-runs its case. Cases that read sdkComponent or call a factory do no caching
      // of their own, while case 6 goes through the memoized transfersRepository().
      switch (id) {
        case 0:
        // The casts to T are unchecked. A wrong id still compiles and only fails where the caller
        // uses the value as its expected type.
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.supportInfoApi());

        case 1:
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.membershipCardsRepository());

        case 2:
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2());

        case 3:
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi());

        case 4:
        return (T) SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory.provideTransferDetailsAnalytics(sdkDummyAnalyticsModule);

        case 5:
        return (T) SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory.provideTransferManagerAnalytics(sdkDummyAnalyticsModule);

        case 6:
        // This delegates to the outer component's memoized repository, so every provider with id 6
        // yields the same instance.
        return (T) transfersRepository();

        case 7:
        return (T) SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory.provideTransferInitiationAnalytics(sdkDummyAnalyticsModule);

        case 8:
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.contactsDatabase());

        case 9:
        return (T) SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory.provideTransferSummaryAnalytics(sdkDummyAnalyticsModule);

        case 10:
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.logger());

        // An id outside 0 to 10 has no binding. Throwing AssertionError with that id makes the
        // mismatch show up on the first get() call.
        default: throw new AssertionError(id);
      }
    }
  }
}
