/*
 * A producer of notification groups, exposed as an RxJava Observable property.
 */
package com.galrotro.android.localnotifications.core.logic

import com.galrotro.android.localnotifications.core.model.NotificationGroup
import io.reactivex.Observable

interface NotificationSource {
    val notificationsObservable: Observable<NotificationGroup>
}
