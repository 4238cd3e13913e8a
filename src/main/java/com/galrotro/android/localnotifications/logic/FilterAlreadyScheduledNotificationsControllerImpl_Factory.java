/*
 * Dagger factory for FilterAlreadyScheduledNotificationsControllerImpl, built from the
 * notification work repository and a scheduler factory. get resolves both providers and calls
 * newInstance, and create only wraps the providers in a new factory. Callers with ready values can
 * call newInstance and skip the providers entirely.
 */
package com.galrotro.android.localnotifications.logic;

import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterAlreadyScheduledNotificationsControllerImpl_Factory implements Factory<FilterAlreadyScheduledNotificationsControllerImpl> {
  /**
   * Provider of the repository, queried on every get, so the controller receives whatever instance
   * the graph binds at that time.
   */
  private final Provider<NotificationWorkRepository> notificationWorkRepositoryProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public FilterAlreadyScheduledNotificationsControllerImpl_Factory(
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.notificationWorkRepositoryProvider = notificationWorkRepositoryProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public FilterAlreadyScheduledNotificationsControllerImpl get() {
    // Builds a new controller per call from freshly resolved provider values.
    return newInstance(notificationWorkRepositoryProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static FilterAlreadyScheduledNotificationsControllerImpl_Factory create(
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new FilterAlreadyScheduledNotificationsControllerImpl_Factory(notificationWorkRepositoryProvider, rxSchedulerFactoryProvider);
  }

  public static FilterAlreadyScheduledNotificationsControllerImpl newInstance(
      NotificationWorkRepository notificationWorkRepository, RxSchedulerFactory2 rxSchedulerFactory
      ) {
    return new FilterAlreadyScheduledNotificationsControllerImpl(notificationWorkRepository, rxSchedulerFactory);
  }
}
