/*
 * Turns a queued geofenced notification into a geofence registration. doWork reads the serialized
 * LocalNotification from the worker input, injects the add controller, maps the notification's
 * condition to a GeofenceRequest, and then blocks until the controller answers or ten seconds
 * pass. The original JSON is passed on unchanged as the geofence's delivery payload, and the
 * worker's own tags become the geofence tags.
 */
package com.galrotro.android.localnotifications.worker.geofence_notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.data.GeofenceRequest
import com.galrotro.android.geofencing.logic.GeofenceAddController
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.dagger.NotificationsInjector
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Builds a geofence request for a geofenced notification, then adds it */
class GeofencedNotificationWorker(
    private val context: Context,
    private val params: WorkerParameters
) : Worker(context, params) {

    @Inject
    lateinit var geofenceAddController: GeofenceAddController

    override fun doWork(): Result {
        val notificationJson = params.inputData.getString(GEOFENCED_NOTIFICATION_WORKER_PAYLOAD_KEY)
        val notification = GalroTroGson.standardGson.fromJson(notificationJson, LocalNotification::class.java)

        // Injection must come before any use of geofenceAddController, which is lateinit and would
        // throw if it were read first.
        GalroTroDaggerUtils.getMainComponent<NotificationsInjector>(context).inject(this)

        // Only the two geofenced conditions produce a request, and plain time conditions fail the
        // work. Only the time-window variant carries a deliverBy deadline into the request.
        val request = when (val condition = notification.condition) {
            is LocalNotification.Condition.ExactTime,
            is LocalNotification.Condition.TimeWindow -> return Result.failure()
            is LocalNotification.Condition.GeofencedExactTime -> GeofenceRequest(
                radius = condition.radius,
                latitude = condition.latitude,
                longitude = condition.longitude,
                tags = params.tags,
                deliverBy = null,
                deliveryPayload = notificationJson,
                responsivenessDelay = RESPONSIVENESS_MILLIS
            )
            is LocalNotification.Condition.GeofencedTimeWindow -> GeofenceRequest(
                radius = condition.radius,
                latitude = condition.latitude,
                longitude = condition.longitude,
                tags = params.tags,
                deliverBy = condition.deliverBy,
                deliveryPayload = notificationJson,
                responsivenessDelay = RESPONSIVENESS_MILLIS
            )
        }

        // A non-null value from blockingGet is rethrown, which fails the worker, while an empty
        // result means success. If the ten-second timeout is exceeded, blockingGet throws as well.
        return geofenceAddController.addGeofence(request)
            .timeout(10, TimeUnit.SECONDS)
            .blockingGet()
            ?.let { throw it }
            ?: Result.success()
    }

    companion object {
        const val GEOFENCED_NOTIFICATION_WORKER_PAYLOAD_KEY = "geofenced_notification_worker_payload"
        /**
         * One minute converted to milliseconds, which gives 60000.
         */
        val RESPONSIVENESS_MILLIS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
    }
}
