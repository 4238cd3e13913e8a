/*
 * Turns geofence transitions into local notification work, with a JSON-serialized
 * LocalNotification carried as the payload. Entering a geofence schedules the notification.
 * Leaving it cancels unfinished notifications tagged with that notification's id. Both callbacks
 * first fill the injected fields from the main Dagger component, so no field may be read before
 * inject runs. Other transitions are ignored, and errors are only logged as warnings.
 */
package com.galrotro.android.localnotifications.receiver

import android.content.Context
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.receiver.GeofenceTransitionReceiver
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.CancelUnfinishedNotificationsByTagController
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.dagger.NotificationsInjector
import javax.inject.Inject

class GeofencedNotificationsTransitionReceiver : GeofenceTransitionReceiver() {

    @Inject lateinit var notificationWorkRepository: NotificationWorkRepository
    @Inject lateinit var cancelUnfinishedNotificationsByTagController: CancelUnfinishedNotificationsByTagController
    @Inject lateinit var logger: Logger

    override fun onTransitionReceived(
        context: Context,
        geofenceTransition: GeofenceTransitionReceiver.GeofenceTransition,
        payload: String?
    ) {
        // The lateinit fields stay unset until this call, and reading one before it throws
        // UninitializedPropertyAccessException.
        inject(context)

        when (geofenceTransition) {
            GeofenceTransitionReceiver.GeofenceTransition.ENTER -> {
                // ENTER and EXIT require a payload, and a null one throws NullPointerException
                // here.
                val notification = deserialize(payload!!)

                scheduleNotification(notification)
            }
            GeofenceTransitionReceiver.GeofenceTransition.EXIT -> {
                val notification = deserialize(payload!!)

                cancelNotification(notification)
            }
            else -> {
                // Other transitions are ignored
            }
        }
    }

    override fun onError(context: Context, throwable: Throwable) {
        inject(context)

        // The tag is the class's simple name, and the logged message can be null if the throwable
        // has none.
        logger.w(GeofencedNotificationsTransitionReceiver::class.simpleName!!, throwable.message)
    }

    private fun inject(context: Context) {
        val mainComponent = GalroTroDaggerUtils.getMainComponent(context) as NotificationsInjector
        mainComponent.inject(this)
    }

    private fun scheduleNotification(notification: LocalNotification) {
        val id = notification.id
        val sourceIdentifier = notification.sourceIdentifier
        val workGroupId = notification.workGroupId
        val scheduleAt = notification.condition.scheduleAt

        // The payload lifts the work group, id, source identifier and scheduled time out of the
        // notification and also carries the whole notification.
        notificationWorkRepository.schedule(
            NotificationWorkPayload(workGroupId, id, sourceIdentifier, scheduleAt, notification)
        ).subscribe().dispose()
    }

    private fun cancelNotification(notification: LocalNotification) {
        // The notification id serves as the tag, so this cancels all unfinished work tagged with
        // that id.
        cancelUnfinishedNotificationsByTagController.cancelNotificationsByTag(notification.id)
            .subscribe()
    }

    /**
     * Uses the shared standard Gson instance, and malformed JSON makes fromJson throw.
     */
    private fun deserialize(payload: String) =
        GalroTroGson.standardGson.fromJson(
            payload,
            LocalNotification::class.java
        )
}
