/*
 * Contract for removing the unused artifacts of a notification group, with the outcome reported
 * through an RxJava Completable.
 */
package com.galrotro.android.localnotifications.core.logic

import com.galrotro.android.localnotifications.core.model.NotificationGroup
import io.reactivex.Completable

interface CleanupUnusedGroupArtifacts {
    fun removeUnusedArtifacts(notificationGroup: NotificationGroup): Completable
}
