/*
 * Supplies a GeofencedNotificationWorker with its GeofenceAddController. The constructor or create
 * keeps a Provider. injectMembers takes one controller from that provider on each call and hands
 * it to the static method, which writes it directly into the worker's field without a null check.
 */
package com.galrotro.android.localnotifications.worker.geofence_notification;

import com.galrotro.android.geofencing.logic.GeofenceAddController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofencedNotificationWorker_MembersInjector implements MembersInjector<GeofencedNotificationWorker> {
  private final Provider<GeofenceAddController> geofenceAddControllerProvider;

  public GeofencedNotificationWorker_MembersInjector(
      Provider<GeofenceAddController> geofenceAddControllerProvider) {
    this.geofenceAddControllerProvider = geofenceAddControllerProvider;
  }

  public static MembersInjector<GeofencedNotificationWorker> create(
      Provider<GeofenceAddController> geofenceAddControllerProvider) {
    return new GeofencedNotificationWorker_MembersInjector(geofenceAddControllerProvider);
  }

  @Override
  public void injectMembers(GeofencedNotificationWorker instance) {
    // The provider is asked for a controller only when injection runs, so whether workers share
    // one instance depends on how that provider is bound.
    injectGeofenceAddController(instance, geofenceAddControllerProvider.get());
  }

  public static void injectGeofenceAddController(GeofencedNotificationWorker instance,
      GeofenceAddController geofenceAddController) {
    instance.geofenceAddController = geofenceAddController;
  }
}
