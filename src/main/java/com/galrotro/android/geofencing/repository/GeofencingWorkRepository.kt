/*
 * Schedules the geofence registration as unique one-time work through GalroTroWorkManager, so
 * GeofenceRegistrationWorker does the actual registration in the background. Because the policy is
 * REPLACE, scheduling again cancels any pending run under the same unique name and queues a new
 * one.
 */
package com.galrotro.android.geofencing.repository

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder

import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.android.work.UniqueOneTime

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

interface GeofencingWorkRepository {

    fun scheduleGeofenceRegistration(): Completable

    class Impl @Inject constructor(
            private val galroTroWorkManager: GalroTroWorkManager
    ) : GeofencingWorkRepository {

        override fun scheduleGeofenceRegistration(): Completable {
            return galroTroWorkManager.enqueue(
                    UniqueOneTime(
                            uniqueName = GEOFENCE_REGISTRATION_UNIQUE_NAME,
                            policy = ExistingWorkPolicy.REPLACE,
                            request = OneTimeWorkRequestBuilder<GeofenceRegistrationWorker>()
                                    .setBackoffCriteria(
                                            BackoffPolicy.EXPONENTIAL,
                                            30_000L,
                                            TimeUnit.MILLISECONDS
                                    ).build()
                    )
            )
        }
    }

    companion object {
        /**
         * All registration requests share this name; this is what lets REPLACE find the earlier
         * run.
         */
        private const val GEOFENCE_REGISTRATION_UNIQUE_NAME = "geofence_registration_work"
    }
}
