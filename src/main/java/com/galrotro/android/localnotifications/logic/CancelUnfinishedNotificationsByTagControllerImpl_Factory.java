/*
 * Dagger factory that assembles CancelUnfinishedNotificationsByTagControllerImpl from a geofence
 * removal controller, the notification work repository and a scheduler factory. create wraps the
 * three providers, and get resolves them and hands the values to newInstance. newInstance is the
 * one place that calls the constructor, so code that already holds the three values can use it
 * without a factory.
 */
package com.galrotro.android.localnotifications.logic;

import com.galrotro.android.geofencing.logic.GeofenceRemovalController;
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelUnfinishedNotificationsByTagControllerImpl_Factory implements Factory<CancelUnfinishedNotificationsByTagControllerImpl> {
  /**
   * Held as providers so each get resolves the binding at that moment rather than a value captured
   * when the factory was built.
   */
  private final Provider<GeofenceRemovalController> geofenceRemovalControllerProvider;

  private final Provider<NotificationWorkRepository> notificationWorkRepositoryProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public CancelUnfinishedNotificationsByTagControllerImpl_Factory(
      Provider<GeofenceRemovalController> geofenceRemovalControllerProvider,
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.geofenceRemovalControllerProvider = geofenceRemovalControllerProvider;
    this.notificationWorkRepositoryProvider = notificationWorkRepositoryProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public CancelUnfinishedNotificationsByTagControllerImpl get() {
    // Arguments follow the constructor's parameter order; the three types all differ, so a
    // reordering fails to compile instead of silently swapping dependencies.
    return newInstance(geofenceRemovalControllerProvider.get(), notificationWorkRepositoryProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static CancelUnfinishedNotificationsByTagControllerImpl_Factory create(
      Provider<GeofenceRemovalController> geofenceRemovalControllerProvider,
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new CancelUnfinishedNotificationsByTagControllerImpl_Factory(geofenceRemovalControllerProvider, notificationWorkRepositoryProvider, rxSchedulerFactoryProvider);
  }

  public static CancelUnfinishedNotificationsByTagControllerImpl newInstance(
      GeofenceRemovalController geofenceRemovalController,
      NotificationWorkRepository notificationWorkRepository,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // A new controller is built on every call; any sharing comes only from the instances the
    // providers return.
    return new CancelUnfinishedNotificationsByTagControllerImpl(geofenceRemovalController, notificationWorkRepository, rxSchedulerFactory);
  }
}
