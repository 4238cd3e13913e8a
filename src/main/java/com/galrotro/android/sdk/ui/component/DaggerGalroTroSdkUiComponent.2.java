package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.calendar.data.CalendarStore;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule_ProvideCalendarFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkThemeModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics;
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the SDK UI. Scoped bindings are created lazily and memoized with
 * double-checked locking on a {@link MemoizedSentinel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  // The modules and the SdkComponent are final and are read by the memoized builders without
  // locking.
  private final SdkCompatModule sdkCompatModule;

  private final SdkCalendarModule sdkCalendarModule;

  // Each memoized field holds a MemoizedSentinel until the first call, then the built instance,
  // and after that it never changes. It is volatile so that the unlocked first read sees a fully
  // published instance.
  private volatile Object calendarRouter = new MemoizedSentinel();

  private volatile Object transferAcceptAnalytics = new MemoizedSentinel();

  private volatile Object transferCancelAnalytics = new MemoizedSentinel();

  private volatile Object transferAcceptDeclineAnalytics = new MemoizedSentinel();

  // The provider fields start as null rather than as a sentinel and are filled on first use.
  private volatile Provider<SupportInfoApi> supportInfoApiProvider;

  private volatile Object supportSelectContactMethodAnalytics = new MemoizedSentinel();

  private volatile Object ticketsCarouselAnalytics = new MemoizedSentinel();

  private volatile Object eventTicketsAnalytics = new MemoizedSentinel();

  private volatile Object genericContentAnalytics = new MemoizedSentinel();

  private volatile Provider<MembershipCardsRepository> membershipCardsRepositoryProvider;

  private volatile Object payoutMethodUiAnalytics = new MemoizedSentinel();

  private volatile Object calendarPreferences = new MemoizedSentinel();

  private volatile Object calendarStore = new MemoizedSentinel();

  private volatile Object calendarFeatureDelegate = new MemoizedSentinel();

  private volatile Object ticketSaleAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsPromptControllerAnalytics = new MemoizedSentinel();

  private volatile Object weatherAttribution = new MemoizedSentinel();

  private volatile Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  private final SdkComponent sdkComponent;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkWidgetModule sdkWidgetModule;

  // Returns one GenericContentAnalytics per component, built on first use from the dummy analytics
  // module.
  private GenericContentAnalytics genericContentAnalytics() {
    Object local = genericContentAnalytics;
    if (local instanceof MemoizedSentinel) {
      // The lock is the field's own sentinel, so building one binding never blocks the others.
      // Each field has a separate MemoizedSentinel, which is why they are not shared.
      synchronized (local) {
        // The field is read again inside the lock because another thread may have stored the
        // instance between the first read and taking the lock. Without this second read the
        // binding could be built twice.
        local = genericContentAnalytics;
        if (local instanceof MemoizedSentinel) {
          // eventTicketsAnalytics() is resolved while this lock is held. Its own lock is therefore
          // taken inside this one, so any path that locks them in the opposite order would risk
          // deadlock.
          local = SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory.provideGenericContentAnalytics$sdk_release(sdkDummyAnalyticsModule, eventTicketsAnalytics());
          // reentrantCheck returns the new instance if the field still holds the sentinel. If a
          // recursive call stored a different instance first, it throws instead of keeping two
          // instances.
          genericContentAnalytics = DoubleCheck.reentrantCheck(genericContentAnalytics, local);
        }
      }
    }
    // The cast cannot fail here, because the value is either the instance just built or the one a
    // previous call stored in this field.
    return (GenericContentAnalytics) local;
  }

  private PayoutMethodUiAnalytics payoutMethodUiAnalytics() {
    Object local = payoutMethodUiAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = payoutMethodUiAnalytics;
        if (local instanceof MemoizedSentinel) {
          // This is built from providePayoutMethodAnalyticsTwo and stored as the single
          // PayoutMethodUiAnalytics instance.
          local = SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory.providePayoutMethodAnalyticsTwo$sdk_release(sdkDummyAnalyticsModule);
          payoutMethodUiAnalytics = DoubleCheck.reentrantCheck(payoutMethodUiAnalytics, local);
        }
      }
    }
    return (PayoutMethodUiAnalytics) local;
  }

  private ContextThemeWrapperHelper.Impl impl() {
    // This is not memoized, so every call builds a new Impl around the theme from SdkThemeModule.
    return new ContextThemeWrapperHelper.Impl(SdkThemeModule.Companion.providesTheme());
  }

  private TicketSaleAnalytics ticketSaleAnalytics() {
    Object local = ticketSaleAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ticketSaleAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory.provideTicketSaleAnalytics$sdk_release(sdkDummyAnalyticsModule);
          ticketSaleAnalytics = DoubleCheck.reentrantCheck(ticketSaleAnalytics, local);
        }
      }
    }
    return (TicketSaleAnalytics) local;
  }

  private TransferCancelAnalytics transferCancelAnalytics() {
    Object local = transferCancelAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferCancelAnalytics;
        if (local instanceof MemoizedSentinel) {
          // This is built from the module's provideTransferDeclineAnalytics method and then stored
          // under the transferCancelAnalytics field.
          local = SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory.provideTransferDeclineAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferCancelAnalytics = DoubleCheck.reentrantCheck(transferCancelAnalytics, local);
        }
      }
    }
    return (TransferCancelAnalytics) local;
  }

  private WeatherAttribution weatherAttribution() {
    Object local = weatherAttribution;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = weatherAttribution;
        if (local instanceof MemoizedSentinel) {
          // Only the widget module is needed, and the result is kept for the life of the
          // component.
          local = SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory.provideWeatherAttribution$sdk_release(sdkWidgetModule);
          weatherAttribution = DoubleCheck.reentrantCheck(weatherAttribution, local);
        }
      }
    }
    return (WeatherAttribution) local;
  }

  // Returns one CalendarPreferences per component, built on first use from the compat module.
  private CalendarPreferences calendarPreferences() {
    Object local = calendarPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarPreferences;
        if (local instanceof MemoizedSentinel) {
          // This is memoized once, and calendarStore() reuses the same instance rather than
          // building its own.
          local = SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory.provideCalendarPreferences$sdk_release(sdkCompatModule);
          calendarPreferences = DoubleCheck.reentrantCheck(calendarPreferences, local);
        }
      }
    }
    return (CalendarPreferences) local;
  }

  // Returns one CalendarStore per component. Building it is the only place here that pulls several
  // component dependencies and two other memoized bindings together.
  private CalendarStore calendarStore() {
    Object local = calendarStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarStore;
        if (local instanceof MemoizedSentinel) {
          // Arguments are evaluated left to right, so calendarPreferences() and calendarRouter()
          // are memoized first, each under its own sentinel lock, while this lock is still held.
          // Each checkNotNullFromComponent throws if the SdkComponent returns null, and then
          // nothing is stored, so the next call tries again.
          local = SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory.provideCalendarStore$sdk_release(sdkCalendarModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), calendarPreferences(), Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()), calendarRouter());
          calendarStore = DoubleCheck.reentrantCheck(calendarStore, local);
        }
      }
    }
    return (CalendarStore) local;
  }

  private CalendarFeatureDelegate calendarFeatureDelegate() {
    Object local = calendarFeatureDelegate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarFeatureDelegate;
        if (local instanceof MemoizedSentinel) {
          // Only sdkCalendarModule is needed, so this memoized value does not depend on the order
          // in which the other calendar bindings are first requested.
          local = SdkCalendarModule_ProvideCalendarFeatureDelegateFactory.provideCalendarFeatureDelegate(sdkCalendarModule);
          calendarFeatureDelegate = DoubleCheck.reentrantCheck(calendarFeatureDelegate, local);
        }
      }
    }
    return (CalendarFeatureDelegate) local;
  }

  private TicketsCarouselAnalytics ticketsCarouselAnalytics() {
    Object local = ticketsCarouselAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ticketsCarouselAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory.provideTicketsCarouselAnalytics$sdk_release(sdkDummyAnalyticsModule);
          ticketsCarouselAnalytics = DoubleCheck.reentrantCheck(ticketsCarouselAnalytics, local);
        }
      }
    }
    return (TicketsCarouselAnalytics) local;
  }

  private TransferAcceptAnalytics transferAcceptAnalytics() {
    Object local = transferAcceptAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferAcceptAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory.provideTransferAcceptAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferAcceptAnalytics = DoubleCheck.reentrantCheck(transferAcceptAnalytics, local);
        }
      }
    }
    return (TransferAcceptAnalytics) local;
  }

  // Returns the lazily created provider for SupportInfoApi. The binding itself is built by
  // SwitchingProvider when get is called.
  private Provider<SupportInfoApi> supportInfoApiProvider() {
    Provider<SupportInfoApi> local = supportInfoApiProvider;
    if (local == null) {
      // Index 0 selects which binding this SwitchingProvider supplies. The field is written
      // without a lock, so two threads arriving together may each create a provider, and the last
      // write is the one kept.
      local = new SwitchingProvider<>(0);
      supportInfoApiProvider = (Provider) local;
    }
    return local;
  }

  private SupportSelectContactMethodAnalytics supportSelectContactMethodAnalytics() {
    Object local = supportSelectContactMethodAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = supportSelectContactMethodAnalytics;
        if (local instanceof MemoizedSentinel) {
          // This is built from provideContactSupportAnalytics and kept as the component's single
          // SupportSelectContactMethodAnalytics.
          local = SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory.provideContactSupportAnalytics$sdk_release(sdkDummyAnalyticsModule);
          supportSelectContactMethodAnalytics = DoubleCheck.reentrantCheck(supportSelectContactMethodAnalytics, local);
        }
      }
    }
    return (SupportSelectContactMethodAnalytics) local;
  }

  private Provider<MembershipCardsRepository> membershipCardsRepositoryProvider() {
    Provider<MembershipCardsRepository> local = membershipCardsRepositoryProvider;
    if (local == null) {
      // Index 1 selects the MembershipCardsRepository binding, and the field is filled lazily the
      // same way as supportInfoApiProvider.
      local = new SwitchingProvider<>(1);
      membershipCardsRepositoryProvider = (Provider) local;
    }
    return local;
  }

  private Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider() {
    Provider<RxSchedulerFactory2> local = rxSchedulerFactory2Provider;
    if (local == null) {
      // Index 2 selects the RxSchedulerFactory2 binding, filled the same unlocked way.
      local = new SwitchingProvider<>(2);
      rxSchedulerFactory2Provider = (Provider) local;
    }
    return local;
  }

  private MyTicketsPromptControllerAnalytics myTicketsPromptControllerAnalytics() {
    Object local = myTicketsPromptControllerAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsPromptControllerAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory.provideMyTicketsPromptControllerAnalytics$sdk_release(sdkDummyAnalyticsModule);
          myTicketsPromptControllerAnalytics = DoubleCheck.reentrantCheck(myTicketsPromptControllerAnalytics, local);
        }
      }
    }
    return (MyTicketsPromptControllerAnalytics) local;
  }

  private DayOfEventCompatPromptClient dayOfEventCompatPromptClient() {
    // This is not memoized either, so each call makes a new client. Both component dependencies
    // are null-checked on every call.
    return SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory.provideDayOfEventCompatPromptClient$sdk_release(sdkCompatModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()));
  }

  private TransferAcceptDeclineAnalytics transferAcceptDeclineAnalytics() {
    Object local = transferAcceptDeclineAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferAcceptDeclineAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory.provideTransferAcceptDeclineAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferAcceptDeclineAnalytics = DoubleCheck.reentrantCheck(transferAcceptDeclineAnalytics, local);
        }
      }
    }
    return (TransferAcceptDeclineAnalytics) local;
  }

}
