/*
 * Contract that filters already scheduled notifications out of a group and emits the remaining
 * group as a Single.
 */
package com.galrotro.android.localnotifications.core.logic

import com.galrotro.android.localnotifications.core.model.NotificationGroup
import io.reactivex.Single

interface FilterAlreadyScheduledNotificationsController {
    fun filterAlreadyScheduledNotifications(notificationGroup: NotificationGroup): Single<NotificationGroup>
}
