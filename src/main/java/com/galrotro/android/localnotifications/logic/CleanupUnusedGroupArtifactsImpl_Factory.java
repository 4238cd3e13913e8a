/*
 * Dagger factory for CleanupUnusedGroupArtifactsImpl, which takes the same three dependencies as
 * the cancel-by-tag controller: geofence removal, the notification work repository and a scheduler
 * factory. The factory made by create calls get, which pulls one value from each provider and
 * passes them to newInstance. newInstance calls the constructor directly.
 */
package com.galrotro.android.localnotifications.logic;

import com.galrotro.android.geofencing.logic.GeofenceRemovalController;
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanupUnusedGroupArtifactsImpl_Factory implements Factory<CleanupUnusedGroupArtifactsImpl> {
  /**
   * Each field is a provider, so no dependency is created until get runs.
   */
  private final Provider<GeofenceRemovalController> geofenceRemovalControllerProvider;

  private final Provider<NotificationWorkRepository> notificationWorkRepositoryProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public CleanupUnusedGroupArtifactsImpl_Factory(
      Provider<GeofenceRemovalController> geofenceRemovalControllerProvider,
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.geofenceRemovalControllerProvider = geofenceRemovalControllerProvider;
    this.notificationWorkRepositoryProvider = notificationWorkRepositoryProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public CleanupUnusedGroupArtifactsImpl get() {
    // The providers are called in field order, so if creating one dependency depends on another,
    // the geofence controller is obtained first.
    return newInstance(geofenceRemovalControllerProvider.get(), notificationWorkRepositoryProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static CleanupUnusedGroupArtifactsImpl_Factory create(
      Provider<GeofenceRemovalController> geofenceRemovalControllerProvider,
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new CleanupUnusedGroupArtifactsImpl_Factory(geofenceRemovalControllerProvider, notificationWorkRepositoryProvider, rxSchedulerFactoryProvider);
  }

  public static CleanupUnusedGroupArtifactsImpl newInstance(
      GeofenceRemovalController geofenceRemovalController,
      NotificationWorkRepository notificationWorkRepository,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // Returns a fresh instance each time; the factory itself keeps no created object.
    return new CleanupUnusedGroupArtifactsImpl(geofenceRemovalController, notificationWorkRepository, rxSchedulerFactory);
  }
}
