package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarSelectNotifierFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.transfers.api.service.TransfersRepository;
import com.galrotro.android.transfers.details.TransferDetailsViewModel;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;
import com.galrotro.android.transfers.manager.TransferManagerViewModel;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel;
import com.galrotro.venue.commerce.android.di.application.SdkDummyVenueCommerceApplicationModule;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each scoped binding is held in a volatile Object field. The field starts as a MemoizedSentinel
 * and is replaced by the instance on first access. One component instance therefore yields at most
 * one object per scoped binding, even under concurrent calls.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final SdkComponent sdkComponent;

  private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

  private final SdkFeatureSwitchModule sdkFeatureSwitchModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkCompatModule sdkCompatModule;

  private final SdkCalendarModule sdkCalendarModule;

  private final SdkDummyCxModule sdkDummyCxModule;

  private final SdkDummyVenueCommerceApplicationModule sdkDummyVenueCommerceApplicationModule;

  private final SdkWidgetModule sdkWidgetModule;

  private final SdkRoutingModule sdkRoutingModule;

  private final SdkDummyTrackingModule sdkDummyTrackingModule;

  // Scoped bindings are created lazily; a MemoizedSentinel marks a value not yet created.
  private volatile Object calendarRouter = new MemoizedSentinel();

  private volatile Object picassoCompat = new MemoizedSentinel();

  private volatile Object dayOfEventFeatureSwitch = new MemoizedSentinel();

  private volatile Object dayOfEventTracking = new MemoizedSentinel();

  private volatile Object orderStatusAnalytics = new MemoizedSentinel();

  private volatile Object dayOfEventRouter = new MemoizedSentinel();

  private volatile Object transferRouter = new MemoizedSentinel();

  private volatile Object transferAcceptRouter = new MemoizedSentinel();

  private volatile Object ticketSaleRouter = new MemoizedSentinel();

  private volatile Object dayOfEventRouterContainer = new MemoizedSentinel();

  private volatile Object calendarSelectNotifier = new MemoizedSentinel();

  private volatile Object eventTicketsAnalytics = new MemoizedSentinel();

  private volatile Object genericContentAnalytics = new MemoizedSentinel();

  private volatile Object payoutMethodUiAnalytics = new MemoizedSentinel();

  private volatile Object ticketSaleAnalytics = new MemoizedSentinel();

  private volatile Object transferCancelAnalytics = new MemoizedSentinel();

  private volatile Object weatherAttribution = new MemoizedSentinel();

  private volatile Object calendarPreferences = new MemoizedSentinel();

  private volatile Object calendarStore = new MemoizedSentinel();

  private volatile Object calendarFeatureDelegate = new MemoizedSentinel();

  private volatile Object ticketsCarouselAnalytics = new MemoizedSentinel();

  private volatile Object transferAcceptAnalytics = new MemoizedSentinel();

  private volatile Object supportSelectContactMethodAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsPromptControllerAnalytics = new MemoizedSentinel();

  private volatile Object transferAcceptDeclineAnalytics = new MemoizedSentinel();

  /**
   * Provider fields start as null and are not sentinels. They are filled in by code that is not in
   * these accessors.
   */
  private volatile Provider<TransferInitiationViewModel.TransferInitiationAnalytics> provideTransferInitiationAnalyticsProvider;

  private volatile Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private volatile Provider<ContactsDatabase> contactsDatabaseProvider;

  private volatile Provider<TransfersRepository> transfersRepositoryProvider;

  private volatile Object myTicketsAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsRouter = new MemoizedSentinel();

  private volatile Object myTicketsFeatureDelegate = new MemoizedSentinel();

  private volatile Object transfersRepository = new MemoizedSentinel();

  private volatile Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  private volatile Provider<SupportInfoApi> supportInfoApiProvider;

  private volatile Provider<TransferDetailsViewModel.TransferDetailsAnalytics> provideTransferDetailsAnalyticsProvider;

  private volatile Provider<MembershipCardsRepository> membershipCardsRepositoryProvider;

  private volatile Provider<TransferSummaryViewModel.TransferSummaryAnalytics> provideTransferSummaryAnalyticsProvider;

  private volatile Provider<TransferManagerViewModel.TransferManagerAnalytics> provideTransferManagerAnalyticsProvider;

  private volatile Provider<Logger> loggerProvider;

  /**
   * Module and parent references are only stored here. Nothing is provided until an accessor is
   * first called, so construction stays cheap and never touches the parent component.
   */
  private DaggerGalroTroSdkUiComponent(SdkCalendarModule sdkCalendarModule,
      SdkCompatModule sdkCompatModule, SdkDummyAnalyticsModule sdkDummyAnalyticsModule,
      SdkDummyCxModule sdkDummyCxModule, SdkDummyTrackingModule sdkDummyTrackingModule,
      SdkDummyVenueCommerceApplicationModule sdkDummyVenueCommerceApplicationModule,
      SdkFeatureSwitchModule sdkFeatureSwitchModule,
      SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule,
      SdkRoutingModule sdkRoutingModule, SdkWidgetModule sdkWidgetModule,
      SdkComponent sdkComponent) {

    this.sdkComponent = sdkComponent;
    this.sdkCompatModule = sdkCompatModule;
    this.sdkMyTicketsFeatureDelegateModule = sdkMyTicketsFeatureDelegateModule;
    this.sdkFeatureSwitchModule = sdkFeatureSwitchModule;
    this.sdkDummyTrackingModule = sdkDummyTrackingModule;
    this.sdkDummyCxModule = sdkDummyCxModule;
    this.sdkDummyAnalyticsModule = sdkDummyAnalyticsModule;
    this.sdkRoutingModule = sdkRoutingModule;
    this.sdkDummyVenueCommerceApplicationModule = sdkDummyVenueCommerceApplicationModule;
    this.sdkWidgetModule = sdkWidgetModule;
    this.sdkCalendarModule = sdkCalendarModule;

  }

  /**
   * The Builder is the only way to obtain an instance, because the constructor is private.
   */
  public static GalroTroSdkUiComponent.Builder builder() {
    return new Builder();
  }

  private CalendarRouter calendarRouter() {
    Object local = calendarRouter;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel object read from this field, so each binding has its own lock.
      // Initializing one binding never blocks callers of another.
      synchronized (local) {
        // Re-read under the lock, because another thread may have stored the value while this one
        // waited. Without the second check, two threads could each build an instance, and the
        // scoped binding would stop being a single instance.
        local = calendarRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory.provideCalendarRouter$sdk_release(sdkCompatModule);
          // reentrantCheck throws if the provider call re-entered this method and already stored a
          // different instance. Storing into the volatile field publishes the fully built value to
          // threads that read it without the lock.
          calendarRouter = DoubleCheck.reentrantCheck(calendarRouter, local);
        }
      }
    }
    // On the fast path the field already holds the instance, and the cast never sees a sentinel.
    // Every path that reaches here has replaced the sentinel first.
    return (CalendarRouter) local;
  }

  /**
   * A lazy singleton for this component, using the same double-checked pattern as calendarRouter.
   */
  private DayOfEventFeatureSwitch dayOfEventFeatureSwitch() {
    Object local = dayOfEventFeatureSwitch;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventFeatureSwitch;
        if (local instanceof MemoizedSentinel) {
          local = SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory.provideDayOfEventFeatureSwitch$sdk_release(sdkFeatureSwitchModule);
          dayOfEventFeatureSwitch = DoubleCheck.reentrantCheck(dayOfEventFeatureSwitch, local);
        }
      }
    }
    return (DayOfEventFeatureSwitch) local;
  }

  /**
   * A lazy singleton for this component. It is provided by the tracking module through its static
   * factory method.
   */
  private DayOfEventTracking dayOfEventTracking() {
    Object local = dayOfEventTracking;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventTracking;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory.provideDummyDayOfEventTracking(sdkDummyTrackingModule);
          dayOfEventTracking = DoubleCheck.reentrantCheck(dayOfEventTracking, local);
        }
      }
    }
    return (DayOfEventTracking) local;
  }

  /**
   * A lazy singleton for this component, built once from the analytics module.
   */
  private OrderStatusAnalytics orderStatusAnalytics() {
    Object local = orderStatusAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = orderStatusAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory.provideOrderStatusAnalytics$sdk_release(sdkDummyAnalyticsModule);
          orderStatusAnalytics = DoubleCheck.reentrantCheck(orderStatusAnalytics, local);
        }
      }
    }
    return (OrderStatusAnalytics) local;
  }

  private DayOfEventRouter dayOfEventRouter() {
    Object local = dayOfEventRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouter;
        if (local instanceof MemoizedSentinel) {
          // checkNotNullFromComponent fails fast if the parent SdkComponent returns null for
          // context or oAuthClient. The error is raised at the point of first use, because this
          // binding is created lazily, and not when the component is built.
          local = SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory.provideDayOfEventRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()), Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
          dayOfEventRouter = DoubleCheck.reentrantCheck(dayOfEventRouter, local);
        }
      }
    }
    return (DayOfEventRouter) local;
  }

  private TransferRouter transferRouter() {
    Object local = transferRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferRouter;
        if (local instanceof MemoizedSentinel) {
          // Only the context is required from the parent here. The check runs on the first call,
          // not at build time.
          local = SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory.provideTransferRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          transferRouter = DoubleCheck.reentrantCheck(transferRouter, local);
        }
      }
    }
    return (TransferRouter) local;
  }

  private TransferAcceptRouter transferAcceptRouter() {
    Object local = transferAcceptRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferAcceptRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory.provideTransferAcceptRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          transferAcceptRouter = DoubleCheck.reentrantCheck(transferAcceptRouter, local);
        }
      }
    }
    return (TransferAcceptRouter) local;
  }

  private TicketSaleRouter ticketSaleRouter() {
    Object local = ticketSaleRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ticketSaleRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory.provideTicketSaleRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          ticketSaleRouter = DoubleCheck.reentrantCheck(ticketSaleRouter, local);
        }
      }
    }
    return (TicketSaleRouter) local;
  }

  private DayOfEventRouterContainer dayOfEventRouterContainer() {
    Object local = dayOfEventRouterContainer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouterContainer;
        if (local instanceof MemoizedSentinel) {
          // Builds the four routers first, each through its own memoized accessor. The container
          // then holds the same scoped instances that any other consumer of those routers
          // receives. The accessors take their own locks while this one is held. That is
          // deadlock-free only while no router's construction reaches back into this container.
          local = SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory.provideDayOfEventRouterContainer$sdk_release(sdkRoutingModule, dayOfEventRouter(), transferRouter(), transferAcceptRouter(), ticketSaleRouter());
          dayOfEventRouterContainer = DoubleCheck.reentrantCheck(dayOfEventRouterContainer, local);
        }
      }
    }
    return (DayOfEventRouterContainer) local;
  }

  /**
   * A lazy singleton for this component. It comes from the same compat module as calendarRouter,
   * but is a separate binding with its own lock.
   */
  private CalendarSelectNotifier calendarSelectNotifier() {
    Object local = calendarSelectNotifier;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarSelectNotifier;
        if (local instanceof MemoizedSentinel) {
          local = SdkCompatModule_ProvideCalendarSelectNotifierFactory.provideCalendarSelectNotifier(sdkCompatModule);
          calendarSelectNotifier = DoubleCheck.reentrantCheck(calendarSelectNotifier, local);
        }
      }
    }
    return (CalendarSelectNotifier) local;
  }

  /**
   * A lazy singleton for this component, built once from the analytics module, as with
   * orderStatusAnalytics.
   */
  private EventTicketsAnalytics eventTicketsAnalytics() {
    Object local = eventTicketsAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory.provideEventTicketAnalytics$sdk_release(sdkDummyAnalyticsModule);
          eventTicketsAnalytics = DoubleCheck.reentrantCheck(eventTicketsAnalytics, local);
        }
      }
    }
    return (EventTicketsAnalytics) local;
  }
}
