/*
 * Builds EventTicketNotificationSource objects for Dagger from seven providers, pulling a value
 * from each provider on every get and passing them in a fixed order to the constructor. create
 * only wraps the providers, while newInstance takes values that are already resolved and can be
 * called directly. The icon arrives as Provider<Integer> and is unboxed to int at the newInstance
 * call. Two separate String providers supply the group id and the unique source identifier, so
 * their position must match the constructor parameters.
 */
package com.galrotro.android.dayofevent.notifications.logic;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTicketNotificationSource_Factory implements Factory<EventTicketNotificationSource> {
  private final Provider<EventTicketsApi> eventTicketsApiProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<DayOfEventConditionMapper> conditionMapperProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Unboxed when passed to newInstance, so a null from this provider would throw
   * NullPointerException there.
   */
  private final Provider<Integer> iconProvider;

  /**
   * This and uniqueSourceIdentifierProvider are both Provider<String>, so swapping them at a call
   * site still compiles; only argument position tells them apart.
   */
  private final Provider<String> groupIdProvider;

  private final Provider<String> uniqueSourceIdentifierProvider;

  public EventTicketNotificationSource_Factory(
      Provider<EventTicketsApi> eventTicketsApiProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventConditionMapper> conditionMapperProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Integer> iconProvider,
      Provider<String> groupIdProvider, Provider<String> uniqueSourceIdentifierProvider) {
    this.eventTicketsApiProvider = eventTicketsApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.conditionMapperProvider = conditionMapperProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.iconProvider = iconProvider;
    this.groupIdProvider = groupIdProvider;
    this.uniqueSourceIdentifierProvider = uniqueSourceIdentifierProvider;
  }

  @Override
  public EventTicketNotificationSource get() {
    // Each call resolves all seven providers anew, so whether dependencies are shared depends on
    // how those providers are scoped, not on this factory.
    return newInstance(eventTicketsApiProvider.get(), rxSchedulerFactoryProvider.get(), conditionMapperProvider.get(), crashReporterProvider.get(), iconProvider.get(), groupIdProvider.get(), uniqueSourceIdentifierProvider.get());
  }

  public static EventTicketNotificationSource_Factory create(
      Provider<EventTicketsApi> eventTicketsApiProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventConditionMapper> conditionMapperProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Integer> iconProvider,
      Provider<String> groupIdProvider, Provider<String> uniqueSourceIdentifierProvider) {
    return new EventTicketNotificationSource_Factory(eventTicketsApiProvider, rxSchedulerFactoryProvider, conditionMapperProvider, crashReporterProvider, iconProvider, groupIdProvider, uniqueSourceIdentifierProvider);
  }

  /**
   * Skips the providers entirely; the argument order mirrors the constructor's.
   */
  public static EventTicketNotificationSource newInstance(EventTicketsApi eventTicketsApi,
      RxSchedulerFactory2 rxSchedulerFactory, DayOfEventConditionMapper conditionMapper,
      CrashReporter crashReporter, int icon, String groupId, String uniqueSourceIdentifier) {
    return new EventTicketNotificationSource(eventTicketsApi, rxSchedulerFactory, conditionMapper, crashReporter, icon, groupId, uniqueSourceIdentifier);
  }
}
