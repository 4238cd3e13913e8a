/*
 * Narrows a notification group to the notifications not yet scheduled, by checking them against
 * the unfinished and successful work filed under the group's workGroupId.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.FilterAlreadyScheduledNotificationsController
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Single
import javax.inject.Inject

internal class FilterAlreadyScheduledNotificationsControllerImpl @Inject constructor(
    private val notificationWorkRepository: NotificationWorkRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : FilterAlreadyScheduledNotificationsController {
    override fun filterAlreadyScheduledNotifications(notificationGroup: NotificationGroup): Single<NotificationGroup> {
        // A notification is dropped when any returned work item's tags contain its id, so with
        // work tagged {a} the group [a, b] becomes [b]; the group keeps its workGroupId, and keeps
        // every notification if no work comes back.
        return notificationWorkRepository.queryUnfinishedAndSuccessfulWorkByTag(notificationGroup.workGroupId)
            .observeOn(rxSchedulerFactory.io())
            .map { scheduledWorkList ->
                NotificationGroup(
                    notificationGroup.workGroupId,
                    notificationGroup.notifications.filterNot { notification ->
                        scheduledWorkList.any { work ->
                            work.tags.contains(notification.id)
                        }
                    },
                )
            }
    }
}
