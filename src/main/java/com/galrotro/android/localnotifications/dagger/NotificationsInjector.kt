/*
 * Declares member-injection entry points for both notification workers and the geofence transition
 * receiver.
 */
package com.galrotro.android.localnotifications.dagger

import com.galrotro.android.localnotifications.receiver.GeofencedNotificationsTransitionReceiver
import com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker
import com.galrotro.android.localnotifications.worker.notification.NotificationWorker

interface NotificationsInjector {

    fun inject(worker: NotificationWorker)

    fun inject(worker: GeofencedNotificationWorker)

    /**
     * The module constructs this receiver directly, so its dependencies arrive through this call.
     */
    fun inject(geofencedNotificationsTransitionReceiver: GeofencedNotificationsTransitionReceiver)

}
