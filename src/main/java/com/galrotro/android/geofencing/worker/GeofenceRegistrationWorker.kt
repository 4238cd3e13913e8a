/*
 * Runs geofence registration as a WorkManager job. It injects its dependencies, then blocks the
 * worker thread on the controller's result. A non-null throwable is reported through the crash
 * reporter and asks WorkManager to retry; otherwise the job succeeds.
 */
package com.galrotro.android.geofencing.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.geofencing.dagger.geofencingInjector
import com.galrotro.android.geofencing.logic.GeofenceRegistrationController
import javax.inject.Inject

public class GeofenceRegistrationWorker(
  private val context: Context,
  params: WorkerParameters,
) : Worker(context, params) {

  @Inject
  public lateinit var crashReporter: CrashReporter

  @Inject
  public lateinit var geofenceRegistrationController: GeofenceRegistrationController

  override fun doWork(): Result {
    // Injection must come first: the lateinit fields below throw
    // UninitializedPropertyAccessException if read before it.
    context.geofencingInjector().inject(this)

    val throwable = geofenceRegistrationController
      .registerGeofences()
      .blockingGet()

    if (throwable != null) {
      crashReporter.failsafe(throwable)
      return Result.retry()
    }

    return Result.success()
  }
}
