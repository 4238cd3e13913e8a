/*
 * Cancels every work item found under a tag and removes the geofences registered under the same
 * tag, with the two running side by side rather than one after the other.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.CancelUnfinishedNotificationsByTagController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import javax.inject.Inject

internal class CancelUnfinishedNotificationsByTagControllerImpl @Inject constructor(
    private val geofenceRemovalController: GeofenceRemovalController,
    private val notificationWorkRepository: NotificationWorkRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : CancelUnfinishedNotificationsByTagController {
    override fun cancelNotificationsByTag(tag: String): Completable {
        // The query result is fanned out into one cancel per work id, merged so the cancels run
        // concurrently; an empty list completes at once, and an error from either branch fails the
        // whole result.
        return notificationWorkRepository
            .queryWorkByTag(tag)
            .observeOn(rxSchedulerFactory.io())
            .flatMapCompletable { works ->
                Completable.merge(
                    works.map {
                        notificationWorkRepository.cancel(it.id)
                    },
                )
            }
            .mergeWith(
                geofenceRemovalController.removeGeofencesByTag(tag),
            )
    }
}
