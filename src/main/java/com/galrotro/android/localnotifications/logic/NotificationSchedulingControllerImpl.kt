/*
 * Turns one local notification into a scheduled work request, picking the payload type from the
 * notification's condition. Plain time conditions get a NotificationWorkPayload and geofenced ones
 * a DelayedGeofenceActivationWorkPayload; both are built from the same fields and passed to the
 * same repository call.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.NotificationSchedulingController
import com.galrotro.android.localnotifications.core.model.DelayedGeofenceActivationWorkPayload
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.LocalNotification.Condition
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import io.reactivex.Completable
import javax.inject.Inject

internal class NotificationSchedulingControllerImpl @Inject constructor(
    private val notificationWorkRepository: NotificationWorkRepository,
) : NotificationSchedulingController {
    override fun schedule(notification: LocalNotification): Completable {
        // Because the when is used as a value with no else branch, the compiler requires it to
        // cover every Condition case, so adding a new case forces a payload choice here.
        return when (val condition = notification.condition) {
            is Condition.ExactTime,
            is Condition.TimeWindow,
            -> {
                // The whole notification travels as the payload, and scheduledAt is read from the
                // condition, which both time variants expose.
                notificationWorkRepository.schedule(
                    payload = NotificationWorkPayload(
                        groupName = notification.workGroupId,
                        uniqueName = notification.id,
                        sourceIdentifier = notification.sourceIdentifier,
                        scheduledAt = condition.scheduleAt,
                        payload = notification,
                    ),
                )
            }

            is Condition.GeofencedExactTime,
            is Condition.GeofencedTimeWindow,
            -> {
                // Geofenced conditions use a separate payload type with the same fields, so the
                // payload type alone tells this work apart from plain time-based work.
                notificationWorkRepository.schedule(
                    payload = DelayedGeofenceActivationWorkPayload(
                        groupName = notification.workGroupId,
                        uniqueName = notification.id,
                        sourceIdentifier = notification.sourceIdentifier,
                        scheduledAt = condition.scheduleAt,
                        payload = notification,
                    ),
                )
            }
        }
    }
}
