/*
 * Scheduling contract for notification work in RxJava. Two schedule overloads queue either a
 * notification payload or a delayed geofence activation payload, the queries return ScheduledWork
 * lists by tag, and cancel takes a work id.
 */
package com.galrotro.android.localnotifications.core.adapter

import com.galrotro.android.localnotifications.core.model.DelayedGeofenceActivationWorkPayload
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.core.model.ScheduledWork
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Where notification work is scheduled, looked up by tag and cancelled by id.
 */
interface NotificationWorkRepository {

    fun queryUnfinishedAndSuccessfulWorkByTag(tag: String): Single<List<ScheduledWork>>

    fun queryWorkByTag(tag: String): Single<List<ScheduledWork>>

    fun schedule(payload: NotificationWorkPayload): Completable

    fun schedule(payload: DelayedGeofenceActivationWorkPayload): Completable

    fun cancel(workId: String): Completable
}
