/*
 * Dagger factory that builds NotificationWorkRepositoryImpl from a work manager and a scheduler
 * factory. The graph either keeps an instance made by create and calls get, which pulls both
 * dependencies from their providers at that moment, or calls newInstance directly with values it
 * already holds.
 */
package com.galrotro.android.localnotifications.adapter;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationWorkRepositoryImpl_Factory implements Factory<NotificationWorkRepositoryImpl> {
  /**
   * Providers are stored rather than values, so the dependencies are resolved only when get runs.
   */
  private final Provider<GalroTroWorkManager> galroTroWorkManagerProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public NotificationWorkRepositoryImpl_Factory(
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.galroTroWorkManagerProvider = galroTroWorkManagerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public NotificationWorkRepositoryImpl get() {
    // Each call queries both providers again and constructs a new repository; whether the
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(galroTroWorkManagerProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static NotificationWorkRepositoryImpl_Factory create(
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new NotificationWorkRepositoryImpl_Factory(galroTroWorkManagerProvider, rxSchedulerFactoryProvider);
  }

  public static NotificationWorkRepositoryImpl newInstance(GalroTroWorkManager galroTroWorkManager,
      RxSchedulerFactory2 rxSchedulerFactory) {
    return new NotificationWorkRepositoryImpl(galroTroWorkManager, rxSchedulerFactory);
  }
}
