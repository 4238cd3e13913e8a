package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.core.logic.CleanupUnusedGroupArtifacts
import com.galrotro.android.localnotifications.core.logic.FilterAlreadyScheduledNotificationsController
import com.galrotro.android.localnotifications.core.logic.IngestNotificationGroupController
import com.galrotro.android.localnotifications.core.logic.NotificationSchedulingController
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class IngestNotificationGroupControllerImpl @Inject constructor(
    private val filterAlreadyScheduledNotificationsController: FilterAlreadyScheduledNotificationsController,
    private val cleanupUnusedGroupArtifacts: CleanupUnusedGroupArtifacts,
    private val notificationSchedulingController: NotificationSchedulingController,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : IngestNotificationGroupController {
    /**
     * Schedules all pending notifications in the group for delivery.
     *
     * This will:
     * * Cleanup any previously scheduled work whose tags match none of the group's notifications
     * * Schedule notifications that haven't been scheduled yet
     * * Ignore any notifications that have already been scheduled
     *
     * @param notificationGroup containing the notifications worth ingesting
     * @return [Completable]
     */
    override fun ingestNotificationGroup(notificationGroup: NotificationGroup): Completable {
        // Cleanup must finish before the filter query is subscribed, otherwise work that is about
        // to be cancelled could still count as already scheduled and hide a notification.
        // Remaining notifications are then scheduled concurrently; an empty filtered group
        // completes without scheduling anything, and the chain is subscribed on the io scheduler.
        return cleanupUnusedGroupArtifacts.removeUnusedArtifacts(notificationGroup)
            .andThen(filterAlreadyScheduledNotificationsController.filterAlreadyScheduledNotifications(notificationGroup))
            .flatMapObservable { filteredNotificationGroup ->
                Observable.fromIterable(filteredNotificationGroup.notifications)
            }
            .flatMapCompletable(notificationSchedulingController::schedule)
            .subscribeOn(rxSchedulerFactory.io())
    }
}
