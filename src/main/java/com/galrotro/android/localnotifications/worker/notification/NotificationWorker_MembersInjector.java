/*
 * Fills a NotificationWorker's geofence removal controller, counting repository and logger. The
 * constructor or create stores one Provider per dependency. injectMembers calls get() on each
 * provider in that order and passes each value to a matching static method, which assigns the
 * worker's field directly with no null check. Because the static methods stand on their own, one
 * field can be set without touching the others, and a throwing provider leaves the fields after it
 * unset.
 */
package com.galrotro.android.localnotifications.worker.notification;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.counting.CountingRepository;
import com.galrotro.android.geofencing.logic.GeofenceRemovalController;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class NotificationWorker_MembersInjector implements MembersInjector<NotificationWorker> {
  private final Provider<GeofenceRemovalController> geofenceRemovalControllerProvider;

  private final Provider<CountingRepository> countingRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public NotificationWorker_MembersInjector(
      Provider<GeofenceRemovalController> geofenceRemovalControllerProvider,
      Provider<CountingRepository> countingRepositoryProvider, Provider<Logger> loggerProvider) {
    this.geofenceRemovalControllerProvider = geofenceRemovalControllerProvider;
    this.countingRepositoryProvider = countingRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<NotificationWorker> create(
      Provider<GeofenceRemovalController> geofenceRemovalControllerProvider,
      Provider<CountingRepository> countingRepositoryProvider, Provider<Logger> loggerProvider) {
    return new NotificationWorker_MembersInjector(geofenceRemovalControllerProvider, countingRepositoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(NotificationWorker instance) {
    injectGeofenceRemovalController(instance, geofenceRemovalControllerProvider.get());
    injectCountingRepository(instance, countingRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectGeofenceRemovalController(NotificationWorker instance,
      GeofenceRemovalController geofenceRemovalController) {
    instance.geofenceRemovalController = geofenceRemovalController;
  }

  @Named("notifications_counting_repository")
  public static void injectCountingRepository(NotificationWorker instance,
      CountingRepository countingRepository) {
    instance.countingRepository = countingRepository;
  }

  public static void injectLogger(NotificationWorker instance, Logger logger) {
    instance.logger = logger;
  }
}
