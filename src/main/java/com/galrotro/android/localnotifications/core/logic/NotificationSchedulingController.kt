/*
 * Contract for scheduling one local notification, with the outcome reported through an RxJava
 * Completable.
 */
package com.galrotro.android.localnotifications.core.logic

import com.galrotro.android.localnotifications.core.model.LocalNotification
import io.reactivex.Completable

interface NotificationSchedulingController {
    fun schedule(notification: LocalNotification): Completable
}
