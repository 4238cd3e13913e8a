package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment_MembersInjector;
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment_MembersInjector;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment_MembersInjector;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.GalroTroFragment_MembersInjector;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.api.service.TransfersRepository;
import com.galrotro.android.transfers.details.TransferDetailsViewModel;
import com.galrotro.android.transfers.details.TransferDetailsViewModel_AssistedFactory;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.details.inject.TransferDetailsModule;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel_AssistedFactory;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationModule;
import com.galrotro.android.transfers.manager.TransferManagerViewModel;
import com.galrotro.android.transfers.manager.TransferManagerViewModel_AssistedFactory;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.manager.inject.TransferManagerModule;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel_AssistedFactory;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientModule;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel_AssistedFactory;
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent;
import com.galrotro.android.transfers.summary.inject.TransferSummaryModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  /**
   * These volatile providers are filled lazily on first request and then reused. volatile makes a
   * provider built on one thread visible to readers on others.
   */
  private volatile Provider<ContactsDatabase> contactsDatabaseProvider;

  private volatile Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private volatile Provider<Logger> loggerProvider;

  private volatile Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  private volatile Provider<TransfersRepository> transfersRepositoryProvider;

  /**
   * Holds a MemoizedSentinel until the analytics object is first built. After that it holds the
   * single shared instance, which all fragments needing it receive.
   */
  private volatile Object payoutMethodUiAnalytics = new MemoizedSentinel();

  private volatile Object ticketSaleAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsPromptControllerAnalytics = new MemoizedSentinel();

  /**
   * Parent component that supplies the shared services. Every value taken from it is wrapped in
   * checkNotNullFromComponent, so a null from it fails with a NullPointerException during
   * injection, not later in the fragment.
   */
  private final SdkComponent sdkComponent;

  private final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private volatile Provider<TransfersListener> transfersListenerProvider;

    private volatile Provider<TransfersNavigator> transfersNavigatorProvider;

    private volatile Object customTabsController = new MemoizedSentinel();

    private volatile Object dayOfEventNavigator = new MemoizedSentinel();

    /**
     * Fills the fields of an already-constructed GalroTroFragment and returns the same instance.
     * The base-class logger is injected first, then the GalroTroFragment fields.
     */
    private GalroTroFragment injectGalroTroFragment(GalroTroFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
      GalroTroFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
      GalroTroFragment_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.galroTroWorkManager()));
      GalroTroFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
      GalroTroFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.crashReporter()));
      // The outer impl() result serves as the context theme wrapper helper for both this fragment
      // and TicketSaleFragment.
      GalroTroFragment_MembersInjector.injectContextThemeWrapperHelper(instance, DaggerGalroTroSdkUiComponent.this.impl());
      GalroTroFragment_MembersInjector.injectNavigationDelegates(instance, setOfNavigationDelegate());
      return instance;
    }

    /**
     * TicketSaleFragment is injected through three injectors, for the base fragment, the
     * ticket-screen fields and its own fields. Dropping one leaves those fields unset.
     */
    private TicketSaleFragment injectTicketSaleFragment(TicketSaleFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
      TicketScreenFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.authLogoutController()));
      TicketSaleFragment_MembersInjector.injectMarketplaceController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.getMarketplaceController()));
      TicketSaleFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxPaymentMethodsStore()));
      TicketSaleFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      // Shared with every other ticket-sale injection because the outer component memoizes it.
      TicketSaleFragment_MembersInjector.injectAnalytics(instance, DaggerGalroTroSdkUiComponent.this.ticketSaleAnalytics());
      TicketSaleFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxSchedulerFactory()));
      TicketSaleFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
      TicketSaleFragment_MembersInjector.injectPicasso(instance, DaggerGalroTroSdkUiComponent.this.defaultPicasso());
      TicketSaleFragment_MembersInjector.injectContextThemeWrapperHelper(instance, DaggerGalroTroSdkUiComponent.this.impl());
      TicketSaleFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Both authController and authLogoutController are injected; they are distinct bindings from
     * sdkComponent.
     */
    private PhoneVerificationFragment injectPhoneVerificationFragment(
        PhoneVerificationFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
      PhoneVerificationFragment_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.accountRepository()));
      PhoneVerificationFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.authController()));
      PhoneVerificationFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.authLogoutController()));
      PhoneVerificationFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxSchedulerFactory()));
      PhoneVerificationFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.crashReporter()));
      PhoneVerificationFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      return instance;
    }

    private PayoutMethodFragment injectPayoutMethodFragment(PayoutMethodFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
      PayoutMethodFragment_MembersInjector.injectRxPayoutMethodStore(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxPayoutMethodsStore()));
      PayoutMethodFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      PayoutMethodFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.authController()));
      PayoutMethodFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.authLogoutController()));
      // PayoutMethodFragment and PayoutMethodSelectFragment receive the same memoized analytics
      // instance.
      PayoutMethodFragment_MembersInjector.injectAnalytics(instance, DaggerGalroTroSdkUiComponent.this.payoutMethodUiAnalytics());
      return instance;
    }

    private PayoutMethodSelectFragment injectPayoutMethodSelectFragment(
        PayoutMethodSelectFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
      PayoutMethodSelectFragment_MembersInjector.injectAnalytics(instance, DaggerGalroTroSdkUiComponent.this.payoutMethodUiAnalytics());
      PayoutMethodSelectFragment_MembersInjector.injectPicasso(instance, DaggerGalroTroSdkUiComponent.this.defaultPicasso());
      return instance;
    }

    /**
     * Subcomponent builder whose module comes from the enclosing component. Setting it explicitly
     * always throws UnsupportedOperationException, so callers may only call build().
     */
    private final class TransferDetailsComponentBuilder implements TransferDetailsComponent.Builder {
      @Override
      public TransferDetailsComponentBuilder transferDetailsModule(TransferDetailsModule module) {
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferDetailsModule.class.getCanonicalName()));
      }

      @Override
      public TransferDetailsComponent build() {
        // Each build() returns a new TransferDetailsComponentImpl with no state of its own.
        return new TransferDetailsComponentImpl();
      }
    }

    private final class TransferInitiationComponentBuilder implements TransferInitiationComponent.Builder {
      @Override
      public TransferInitiationComponentBuilder transferInitiationModule(
          TransferInitiationModule module) {
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferInitiationModule.class.getCanonicalName()));
      }

      @Override
      public TransferInitiationComponent build() {
        return new TransferInitiationComponentImpl();
      }
    }

    private final class TransferManagerComponentBuilder implements TransferManagerComponent.Builder {
      @Override
      public TransferManagerComponentBuilder transferManagerModule(TransferManagerModule module) {
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferManagerModule.class.getCanonicalName()));
      }

      @Override
      public TransferManagerComponent build() {
        return new TransferManagerComponentImpl();
      }
    }

    private final class TransferRecipientComponentBuilder implements TransferRecipientComponent.Builder {
      @Override
      public TransferRecipientComponentBuilder transferRecipientModule(
          TransferRecipientModule module) {
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferRecipientModule.class.getCanonicalName()));
      }

      @Override
      public TransferRecipientComponent build() {
        return new TransferRecipientComponentImpl();
      }
    }

    private final class TransferSummaryComponentBuilder implements TransferSummaryComponent.Builder {
      @Override
      public TransferSummaryComponentBuilder transferSummaryModule(TransferSummaryModule module) {
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferSummaryModule.class.getCanonicalName()));
      }

      @Override
      public TransferSummaryComponent build() {
        return new TransferSummaryComponentImpl();
      }
    }

    /**
     * getFactory() builds a fresh assisted factory on every call. It passes providers, not
     * instances, so dependencies are resolved only when the factory creates a view model.
     */
    private final class TransferDetailsComponentImpl implements TransferDetailsComponent {
      @Override
      public TransferDetailsViewModel.Factory getFactory() {
        return transferDetailsViewModel_AssistedFactory();
      }

      private TransferDetailsViewModel_AssistedFactory transferDetailsViewModel_AssistedFactory() {
        // The transfers listener comes from the fragment component, so a factory obtained here is
        // tied to that fragment component's bindings.
        return new TransferDetailsViewModel_AssistedFactory(DaggerGalroTroSdkUiComponent.this.coreGalroTroApiProvider(), GalroTroFragmentComponentImpl.this.transfersListenerProvider(), DaggerGalroTroSdkUiComponent.this.rxSchedulerFactory2Provider(), DaggerGalroTroSdkUiComponent.this.transferDetailsAnalyticsProvider());
      }
    }

    private final class TransferInitiationComponentImpl implements TransferInitiationComponent {
      @Override
      public TransferInitiationViewModel.Factory getFactory() {
        return transferInitiationViewModel_AssistedFactory();
      }

      private TransferInitiationViewModel_AssistedFactory transferInitiationViewModel_AssistedFactory(
          ) {
        // Uses the repository rather than the raw API, and the navigator from the fragment
        // component.
        return new TransferInitiationViewModel_AssistedFactory(DaggerGalroTroSdkUiComponent.this.transfersRepositoryProvider(), GalroTroFragmentComponentImpl.this.transfersNavigatorProvider(), DaggerGalroTroSdkUiComponent.this.rxSchedulerFactory2Provider(), DaggerGalroTroSdkUiComponent.this.transferInitiationAnalyticsProvider());
      }
    }

    private final class TransferManagerComponentImpl implements TransferManagerComponent {
      @Override
      public TransferManagerViewModel.Factory getFactory() {
        return transferManagerViewModel_AssistedFactory();
      }

      private TransferManagerViewModel_AssistedFactory transferManagerViewModel_AssistedFactory() {
        // Needs only analytics. Transfer data must reach this view model through the factory's
        // assisted arguments.
        return new TransferManagerViewModel_AssistedFactory(DaggerGalroTroSdkUiComponent.this.transferManagerAnalyticsProvider());
      }
    }

    private final class TransferRecipientComponentImpl implements TransferRecipientComponent {
      @Override
      public TransferRecipientViewModel.Factory getFactory() {
        return transferRecipientViewModel_AssistedFactory();
      }

      private TransferRecipientViewModel_AssistedFactory transferRecipientViewModel_AssistedFactory(
          ) {
        // Needs the contacts database from the outer component for recipient lookup inputs.
        return new TransferRecipientViewModel_AssistedFactory(DaggerGalroTroSdkUiComponent.this.coreGalroTroApiProvider(), DaggerGalroTroSdkUiComponent.this.contactsDatabaseProvider(), DaggerGalroTroSdkUiComponent.this.rxSchedulerFactory2Provider());
      }
    }

    private final class TransferSummaryComponentImpl implements TransferSummaryComponent {
      @Override
      public TransferSummaryViewModel.Factory getFactory() {
        return transferSummaryViewModel_AssistedFactory();
      }

      private TransferSummaryViewModel_AssistedFactory transferSummaryViewModel_AssistedFactory() {
        // The payout method controller provider belongs to the fragment component
        // (SwitchingProvider id 2). The other providers come from the outer component.
        return new TransferSummaryViewModel_AssistedFactory(GalroTroFragmentComponentImpl.this.payoutMethodControllerProvider(), DaggerGalroTroSdkUiComponent.this.transfersRepositoryProvider(), GalroTroFragmentComponentImpl.this.transfersListenerProvider(), DaggerGalroTroSdkUiComponent.this.rxSchedulerFactory2Provider(), DaggerGalroTroSdkUiComponent.this.transferSummaryAnalyticsProvider(), DaggerGalroTroSdkUiComponent.this.loggerProvider());
      }
    }

    private final class MyTicketsBuzzfeedFragmentComponentImpl implements MyTicketsBuzzfeedFragmentComponent {
      /**
       * Each sentinel-initialised field is filled at most once, on first use, and then reused for
       * the life of this component.
       */
      private volatile Object myTicketsIngestionsController = new MemoizedSentinel();

      private volatile Object myTicketsPromptController = new MemoizedSentinel();

      private volatile Object myTicketsTransferAcceptController = new MemoizedSentinel();

      private volatile Object myTicketsPresenter = new MemoizedSentinel();

      /**
       * The modules are created here rather than passed in, which is why a caller can never supply
       * them.
       */
      private final MyTicketsMvpModule myTicketsMvpModule = new MyTicketsMvpModule();

      private final MyTicketsBuzzfeedFragmentModule myTicketsBuzzfeedFragmentModule = new MyTicketsBuzzfeedFragmentModule();

      private MyTicketsIngestionsController myTicketsIngestionsController() {
        Object local = myTicketsIngestionsController;
        // The field starts as its own MemoizedSentinel, so a sentinel here means "not built yet".
        // This unlocked read lets every call after the first skip the lock.
        if (local instanceof MemoizedSentinel) {
          // The lock is this field's own sentinel, so only callers waiting for this controller
          // block. Other memoized fields build in parallel.
          synchronized (local) {
            // Read the field again under the lock. Another thread may have stored the controller
            // while this one waited, and building a second instance would break the
            // one-per-component rule.
            local = myTicketsIngestionsController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory.provideIngestionsController(myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.crashReporter()));
              // reentrantCheck throws IllegalStateException if building the controller recursively
              // stored a different instance in this field. It keeps the value if the stored one is
              // the same instance.
              myTicketsIngestionsController = DoubleCheck.reentrantCheck(myTicketsIngestionsController, local);
            }
          }
        }
        // The cast holds only because the field is never written with anything but the sentinel or
        // a provided controller.
        return (MyTicketsIngestionsController) local;
      }

      private MyTicketsPromptController myTicketsPromptController() {
        Object local = myTicketsPromptController;
        // The same double-checked pattern as the ingestions controller: one prompt controller per
        // MyTicketsBuzzfeedFragmentComponentImpl, locked on its own sentinel.
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsPromptController;
            if (local instanceof MemoizedSentinel) {
              // The analytics and prompt client come from the outer component, so they may be
              // shared across every fragment component. Only the controller is scoped to this
              // instance.
              local = MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory.providePromptsController(myTicketsBuzzfeedFragmentModule, DaggerGalroTroSdkUiComponent.this.myTicketsPromptControllerAnalytics(), DaggerGalroTroSdkUiComponent.this.dayOfEventCompatPromptClient());
              myTicketsPromptController = DoubleCheck.reentrantCheck(myTicketsPromptController, local);
            }
          }
        }
        return (MyTicketsPromptController) local;
      }
    }

    /**
     * This maps an integer id to one binding of the enclosing fragment component. Ids 0 to 2 must
     * match the ids used wherever these providers are created. Any other id fails with
     * AssertionError on get(), not at construction.
     */
    private final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      SwitchingProvider(int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each get() calls the component method again, so scoping, if any, is decided by that
        // method and not by this provider.
        switch (id) {
          case 0: // TransfersListener
          return (T) GalroTroFragmentComponentImpl.this.transfersListener();

          case 1: // TransfersNavigator
          return (T) GalroTroFragmentComponentImpl.this.transfersNavigator();

          case 2: // PayoutMethodController
          return (T) GalroTroFragmentComponentImpl.this.payoutMethodController();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
