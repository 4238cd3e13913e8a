package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardViewModel;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardViewModel_AssistedFactory;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsPresenter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment$ViewModel_AssistedFactory;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment_MembersInjector;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  /**
   * Lazily created providers shared by nested components. volatile keeps a provider set on one
   * thread visible to the others.
   */
  private volatile Provider<MembershipCardsRepository> membershipCardsRepositoryProvider;

  private volatile Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  private volatile Provider<SupportInfoApi> supportInfoApiProvider;

  // Scoped instances start as a sentinel and are replaced on first use.
  private volatile Object transferAcceptAnalytics = new MemoizedSentinel();

  private volatile Object supportSelectContactMethodAnalytics = new MemoizedSentinel();

  private volatile Object transferAcceptDeclineAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsRouter = new MemoizedSentinel();

  private volatile Object myTicketsFeatureDelegate = new MemoizedSentinel();

  private final SdkComponent sdkComponent;

  private final SdkDummyCxModule sdkDummyCxModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    /**
     * Scoped to one GalroTroFragmentComponentImpl and shared by all fragment components created
     * from it.
     */
    private volatile Object dayOfEventNavigator = new MemoizedSentinel();

    private final DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    private final class MyTicketsBuzzfeedFragmentComponentImpl implements MyTicketsBuzzfeedFragmentComponent {
      private final MyTicketsMvpModule myTicketsMvpModule = new MyTicketsMvpModule();

      private final MyTicketsBuzzfeedFragmentModule myTicketsBuzzfeedFragmentModule = new MyTicketsBuzzfeedFragmentModule();

      private volatile Object myTicketsIngestionsController = new MemoizedSentinel();

      private volatile Object myTicketsPromptController = new MemoizedSentinel();

      private volatile Object myTicketsTransferAcceptController = new MemoizedSentinel();

      private volatile Object myTicketsPresenter = new MemoizedSentinel();

      /**
       * Double-checked lazy init: the unlocked read skips the lock once the field holds a real
       * instance, and the second read under the lock stops two threads from both building one. The
       * volatile field makes the published instance visible to other threads.
       */
      private MyTicketsTransferAcceptController myTicketsTransferAcceptController() {
        Object local = myTicketsTransferAcceptController;
        if (local instanceof MemoizedSentinel) {
          // The lock is the sentinel object itself, so each scoped field has its own lock and
          // callers never contend on the component. After the swap the sentinel is gone and later
          // calls never reach this block.
          synchronized (local) {
            local = myTicketsTransferAcceptController;
            if (local instanceof MemoizedSentinel) {
              // This controller needs transferAcceptDeclineAnalytics(), which is cached on the
              // outer component. Every fragment component built from it therefore shares that one
              // analytics object.
              local = MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory.provideMyTicketsTransferAcceptController(myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.logger()), transferAcceptDeclineAnalytics(), Preconditions.checkNotNullFromComponent(sdkComponent.authLogoutController()));
              // reentrantCheck guards the case where building the instance called back into this
              // same getter. It accepts a second result only if it is the same object and throws
              // otherwise, so one scope never ends up with two instances.
              myTicketsTransferAcceptController = DoubleCheck.reentrantCheck(myTicketsTransferAcceptController, local);
            }
          }
        }
        return (MyTicketsTransferAcceptController) local;
      }

      /**
       * Scoped to this fragment component: one presenter per component instance. A fragment
       * injected twice by the same component gets the same presenter back.
       */
      private MyTicketsPresenter myTicketsPresenter() {
        Object local = myTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
              // The arguments are evaluated in order, so the navigator and the ingestion, prompt
              // and transfer-accept controllers are each built and cached first. Their own locks
              // are taken while this lock is held, so the presenter always gets the same instances
              // any other caller in this component sees.
              local = MyTicketsMvpModule_ProvidePresenterFactory.providePresenter(myTicketsMvpModule, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsRepository()), Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsBuzzfeedController()), dayOfEventNavigator(), Preconditions.checkNotNullFromComponent(sdkComponent.networkStatusService()), myTicketsIngestionsController(), myTicketsPromptController(), myTicketsTransferAcceptController(), Preconditions.checkNotNullFromComponent(sdkComponent.authController()), Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventUpdateNotifier()), Preconditions.checkNotNullFromComponent(sdkComponent.transitions()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
              myTicketsPresenter = DoubleCheck.reentrantCheck(myTicketsPresenter, local);
            }
          }
        }
        return (MyTicketsPresenter) local;
      }

      @Override
      public void inject(MyTicketsBuzzfeedFragment myTicketsBuzzfeedFragment) {
        injectMyTicketsBuzzfeedFragment(myTicketsBuzzfeedFragment);
      }

      /**
       * Setters run in this order. myTicketsPresenter() comes before dayOfEventNavigator(), but
       * both return the same cached navigator, so the order does not change what is injected.
       * Entries wrapped in checkNotNullFromComponent throw if the SDK component hands back null.
       */
      private MyTicketsBuzzfeedFragment injectMyTicketsBuzzfeedFragment(
          MyTicketsBuzzfeedFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectPresenter(instance, myTicketsPresenter());
        MyTicketsBuzzfeedFragment_MembersInjector.injectAnalytics(instance, myTicketsAnalytics());
        MyTicketsBuzzfeedFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectRouter(instance, myTicketsRouter());
        MyTicketsBuzzfeedFragment_MembersInjector.injectFeatureDelegate(instance, myTicketsFeatureDelegate());
        MyTicketsBuzzfeedFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
        MyTicketsBuzzfeedFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authLogoutController()));
        // impl() is passed as the theme wrapper helper. It is resolved on the enclosing component,
        // not built per fragment.
        MyTicketsBuzzfeedFragment_MembersInjector.injectContextThemeWrapperHelper(instance, impl());
        MyTicketsBuzzfeedFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        return instance;
      }
    }

    private final class ContactSupportSelectMethodFragmentComponentImpl implements ContactSupportSelectMethodFragmentComponent {
      /**
       * A new assisted factory is made on every call. Only the provider it wraps is stored on the
       * outer component.
       */
      private ContactSupportSelectMethodFragment$ViewModel_AssistedFactory contactSupportSelectMethodFragment$ViewModel_AssistedFactory(
          ) {
        // The factory gets a Provider, not an instance, so the API is looked up only when a
        // ViewModel is created.
        return new ContactSupportSelectMethodFragment$ViewModel_AssistedFactory(supportInfoApiProvider());
      }

      @Override
      public ContactSupportSelectMethodFragment.ViewModel.Factory getFactory() {
        return contactSupportSelectMethodFragment$ViewModel_AssistedFactory();
      }

      @Override
      public SupportInfoApi supportInfoApi() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.supportInfoApi());
      }

      @Override
      public void inject(ContactSupportSelectMethodFragment contactSupportSelectMethodFragment) {
        injectContactSupportSelectMethodFragment(contactSupportSelectMethodFragment);
      }

      private ContactSupportSelectMethodFragment injectContactSupportSelectMethodFragment(
          ContactSupportSelectMethodFragment instance) {
        // The same navigator delegate held by the enclosing fragment component goes to every
        // fragment this component injects.
        ContactSupportSelectMethodFragment_MembersInjector.injectSupportInfoNavigator(instance, supportInfoNavigatorDelegate);
        ContactSupportSelectMethodFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        ContactSupportSelectMethodFragment_MembersInjector.injectAnalytics(instance, supportSelectContactMethodAnalytics());
        // Provided straight from the module on each injection, with no caching, so each fragment
        // gets its own result from the provider method.
        ContactSupportSelectMethodFragment_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule));
        ContactSupportSelectMethodFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
        return instance;
      }
    }

    private final class TransferAcceptFragmentComponentBuilder implements TransferAcceptFragmentComponent.Builder {
      @Override
      public TransferAcceptFragmentComponent build() {
        // Every build() makes a fresh module and component, so the presenter scoped inside is
        // never shared between two builds.
        return new TransferAcceptFragmentComponentImpl(new TransferAcceptFragmentModule());
      }
    }

    private final class TransferAcceptFragmentComponentImpl implements TransferAcceptFragmentComponent {
      private final TransferAcceptFragmentModule transferAcceptFragmentModule;

      private volatile Object transferAcceptPaymentMethodsPresenter = new MemoizedSentinel();

      private TransferAcceptFragmentComponentImpl(
          TransferAcceptFragmentModule transferAcceptFragmentModule) {
        this.transferAcceptFragmentModule = transferAcceptFragmentModule;
      }

      /**
       * Cached per TransferAcceptFragmentComponentImpl with the same double-checked pattern as the
       * other scoped getters.
       */
      private TransferAcceptPaymentMethodsPresenter transferAcceptPaymentMethodsPresenter() {
        Object local = transferAcceptPaymentMethodsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = transferAcceptPaymentMethodsPresenter;
            if (local instanceof MemoizedSentinel) {
              local = TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory.provideTransferAcceptPaymentMethodsPresenter(transferAcceptFragmentModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.authController()), Preconditions.checkNotNullFromComponent(sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
              transferAcceptPaymentMethodsPresenter = DoubleCheck.reentrantCheck(transferAcceptPaymentMethodsPresenter, local);
            }
          }
        }
        return (TransferAcceptPaymentMethodsPresenter) local;
      }

      @Override
      public void inject(TransferAcceptFragment transferAcceptFragment) {
        injectTransferAcceptFragment(transferAcceptFragment);
      }

      private TransferAcceptFragment injectTransferAcceptFragment(
          TransferAcceptFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        TransferAcceptFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
        TransferAcceptFragment_MembersInjector.injectContextThemeWrapperHelper(instance, impl());
        // The authController slot is filled from authLogoutController(), the same source MyTickets
        // uses for its logout controller.
        TransferAcceptFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authLogoutController()));
        TransferAcceptFragment_MembersInjector.injectRxBinder(instance, rxBinder());
        // This fragment gets the long-timeout API client, while the transfer-accept controller in
        // MyTickets uses the regular coreGalroTroApi().
        TransferAcceptFragment_MembersInjector.injectCoreGalroTroApi(instance, Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApiLongTimeout()));
        TransferAcceptFragment_MembersInjector.injectDayOfEventUpdateNotifier(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventUpdateNotifier()));
        TransferAcceptFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
        TransferAcceptFragment_MembersInjector.injectCardVault(instance, Preconditions.checkNotNullFromComponent(sdkComponent.paymentCardVault()));
        TransferAcceptFragment_MembersInjector.injectPaymentMethodsPresenter(instance, transferAcceptPaymentMethodsPresenter());
        // The navigator is cached on the enclosing fragment component, so this fragment and
        // MyTickets share one instance when they are built from the same parent.
        TransferAcceptFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
        TransferAcceptFragment_MembersInjector.injectAnalytics(instance, transferAcceptAnalytics());
        return instance;
      }
    }

    private final class MembershipCardComponentImpl implements MembershipCardComponent {
      /**
       * A new factory is made per call. The repository and scheduler are passed as providers, so
       * nothing is resolved until the factory builds a ViewModel.
       */
      private MembershipCardViewModel_AssistedFactory membershipCardViewModel_AssistedFactory() {
        return new MembershipCardViewModel_AssistedFactory(membershipCardsRepositoryProvider(), rxSchedulerFactory2Provider());
      }

      @Override
      public void inject(MembershipCardHeaderView membershipCardHeaderView) {
        injectMembershipCardHeaderView(membershipCardHeaderView);
      }

      @Override
      public void inject(MembershipCardBottomSheetFragment membershipCardBottomSheetFragment) {
        injectMembershipCardBottomSheetFragment(membershipCardBottomSheetFragment);
      }

      @Override
      public MembershipCardViewModel.Factory getFactory() {
        return membershipCardViewModel_AssistedFactory();
      }

      private MembershipCardHeaderView injectMembershipCardHeaderView(
          MembershipCardHeaderView instance) {
        MembershipCardHeaderView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso()));
        MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
        return instance;
      }

      private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
          MembershipCardBottomSheetFragment instance) {
        // Membership card analytics come from the dummy analytics module each time this fragment
        // is injected.
        MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(sdkDummyAnalyticsModule));
        return instance;
      }
    }

    private final class TicketScreenshotFragmentComponentImpl implements TicketScreenshotFragmentComponent {
      private volatile Object ticketScreenshotPresenter = new MemoizedSentinel();
    }
  }
}
