/*
 * Contract for ingesting one notification group, with the outcome reported through an RxJava
 * Completable.
 */
package com.galrotro.android.localnotifications.core.logic

import com.galrotro.android.localnotifications.core.model.NotificationGroup
import io.reactivex.Completable

interface IngestNotificationGroupController {
    fun ingestNotificationGroup(notificationGroup: NotificationGroup): Completable
}
