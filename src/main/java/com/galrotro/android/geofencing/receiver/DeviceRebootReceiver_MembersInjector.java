/*
 * Dagger members injector for the reboot receiver. create wraps a provider of the geofencing work
 * repository, and injectMembers asks that provider for an instance and writes it into the
 * receiver's field.
 */
package com.galrotro.android.geofencing.receiver;

import com.galrotro.android.geofencing.repository.GeofencingWorkRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the work repository into the receiver, which the platform creates for each broadcast.
 */
public final class DeviceRebootReceiver_MembersInjector implements MembersInjector<DeviceRebootReceiver> {
  private final Provider<GeofencingWorkRepository> geofenceWorkRepositoryProvider;

  public DeviceRebootReceiver_MembersInjector(
      Provider<GeofencingWorkRepository> geofenceWorkRepositoryProvider) {
    this.geofenceWorkRepositoryProvider = geofenceWorkRepositoryProvider;
  }

  public static MembersInjector<DeviceRebootReceiver> create(
      Provider<GeofencingWorkRepository> geofenceWorkRepositoryProvider) {
    return new DeviceRebootReceiver_MembersInjector(geofenceWorkRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceRebootReceiver instance) {
    // get is called on every injection, so whether receivers share one repository depends on the
    // provider's scope, not on this class.
    injectGeofenceWorkRepository(instance, geofenceWorkRepositoryProvider.get());
  }

  /**
   * Static, so component code can set the field directly with a repository it has already
   * resolved. The receiver's field must not be private for this assignment to compile.
   */
  public static void injectGeofenceWorkRepository(DeviceRebootReceiver instance,
      GeofencingWorkRepository geofenceWorkRepository) {
    instance.geofenceWorkRepository = geofenceWorkRepository;
  }
}
