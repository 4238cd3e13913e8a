/*
 * Registers and removes geofences with the Play Services GeofencingClient and exposes each call as
 * an RxJava Completable. upsert turns the app's Geofence into a Play Services geofence and
 * registers it with a broadcast PendingIntent aimed at GeofenceTransitionLocalBroadcastRelay. That
 * intent carries the geofence's JSON document, so the data is available again when a transition
 * arrives. remove deletes by the same id that upsert set as the request id.
 */
package com.galrotro.android.geofencing.repository

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Intent

import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.galrotro.android.contract.Logger
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.receiver.GeofenceTransitionLocalBroadcastRelay
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.task.rx.toCompletable

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Named

import com.google.android.gms.location.Geofence as LocationGeofence

interface GeofencingPlatformRepository {

    fun upsert(geofence: Geofence): Completable
    fun remove(geofenceId: String): Completable

    class Impl @Inject constructor(
        private val application: Application,
        private val geofencingClient: GeofencingClient,
        private val rxSchedulerFactory: RxSchedulerFactory2,
        @Named("geofencing_counting_repository") private val countingRepository: CountingRepository,
        private val logger: Logger
    ) : GeofencingPlatformRepository {

        /**
         * The missing-permission lint check is suppressed and nothing here checks the location
         * permission, so callers must make sure it is granted.
         */
        @SuppressLint("MissingPermission")
        override fun upsert(geofence: Geofence): Completable {
            // INITIAL_TRIGGER_ENTER makes Play Services fire an enter transition right away if the
            // device is already inside the region when it is added.
            val geofencingRequest = GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(
                    LocationGeofence
                        .Builder()
                        .run {
                            setRequestId(geofence.id)
                            setCircularRegion(
                                geofence.latitude,
                                geofence.longitude,
                                geofence.radius.toFloat()
                            )

                            // A loitering delay is set only when one is given; without it the
                            // geofence keeps the platform default.
                            geofence.loiteringDelayMillis?.let {
                                setLoiteringDelay(it.toInt())
                            }

                            // DWELL is requested only with a loitering delay. A null delay gives
                            // ENTER|EXIT, and a delay such as 60000 gives ENTER|DWELL|EXIT.
                            val type: Int = if (geofence.loiteringDelayMillis == null) {
                                LocationGeofence.GEOFENCE_TRANSITION_ENTER or LocationGeofence.GEOFENCE_TRANSITION_EXIT
                            } else {
                                LocationGeofence.GEOFENCE_TRANSITION_ENTER or LocationGeofence.GEOFENCE_TRANSITION_DWELL or LocationGeofence.GEOFENCE_TRANSITION_EXIT
                            }

                            setNotificationResponsiveness(geofence.responsivenessMillis.toInt())
                            setTransitionTypes(type)
                            // Converts the absolute expiresAt into time left from now. For
                            // example, expiresAt 60000 ms ahead gives 60000, while one 5000 ms in
                            // the past is clamped to 0. A null expiresAt means the geofence never
                            // expires.
                            setExpirationDuration(
                                geofence.expiresAt
                                    ?.let { (it - System.currentTimeMillis()).coerceAtLeast(0L) }
                                    ?: LocationGeofence.NEVER_EXPIRE
                            )

                            build()
                        }
                )
                .build()

            // Registering a request id that is already present replaces the old geofence in Play
            // Services, which is what makes this an upsert.
            return geofencingClient
                .addGeofences(
                    geofencingRequest,
                    PendingIntent
                        .getBroadcast(
                            application,
                            countingRepository.andIncrement,
                            Intent(
                                application,
                                GeofenceTransitionLocalBroadcastRelay::class.java
                            ).apply {
                                putExtra("geofencing_pending_intent_data", geofence.jsonDocument)
                            },
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )
                )
                .toCompletable()
                .doOnError {
                    // The error is logged and still passed on to the subscriber.
                    logger.e("GeofencingPlatformRepo", it.message, it)
                }
                .subscribeOn(rxSchedulerFactory.io())
        }

        @SuppressLint("MissingPermission")
        override fun remove(geofenceId: String): Completable {
            // Unlike upsert, this has no subscribeOn and no error logging.
            return geofencingClient
                .removeGeofences(listOf(geofenceId))
                .toCompletable()
        }
    }
}
