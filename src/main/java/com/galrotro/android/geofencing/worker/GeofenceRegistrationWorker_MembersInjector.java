/*
 * Dagger members injector for the registration worker. It holds providers for a crash reporter and
 * a registration controller; injectMembers takes one instance from each and assigns it to the
 * worker. The static inject methods let component code set each field on its own.
 */
package com.galrotro.android.geofencing.worker;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.geofencing.logic.GeofenceRegistrationController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the worker's fields, since the worker is built by WorkManager and not by Dagger.
 */
public final class GeofenceRegistrationWorker_MembersInjector implements MembersInjector<GeofenceRegistrationWorker> {
  /**
   * Held as a provider rather than an instance, so nothing is resolved until injectMembers runs.
   */
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<GeofenceRegistrationController> geofenceRegistrationControllerProvider;

  public GeofenceRegistrationWorker_MembersInjector(Provider<CrashReporter> crashReporterProvider,
      Provider<GeofenceRegistrationController> geofenceRegistrationControllerProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.geofenceRegistrationControllerProvider = geofenceRegistrationControllerProvider;
  }

  public static MembersInjector<GeofenceRegistrationWorker> create(
      Provider<CrashReporter> crashReporterProvider,
      Provider<GeofenceRegistrationController> geofenceRegistrationControllerProvider) {
    return new GeofenceRegistrationWorker_MembersInjector(crashReporterProvider, geofenceRegistrationControllerProvider);
  }

  @Override
  public void injectMembers(GeofenceRegistrationWorker instance) {
    // The crash reporter is set before the controller. Both are fetched fresh from their providers
    // on each call, and the worker's fields stay unset until this method runs.
    injectCrashReporter(instance, crashReporterProvider.get());
    injectGeofenceRegistrationController(instance, geofenceRegistrationControllerProvider.get());
  }

  public static void injectCrashReporter(GeofenceRegistrationWorker instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectGeofenceRegistrationController(GeofenceRegistrationWorker instance,
      GeofenceRegistrationController geofenceRegistrationController) {
    // A direct field write, so the worker's field must not be private.
    instance.geofenceRegistrationController = geofenceRegistrationController;
  }
}
