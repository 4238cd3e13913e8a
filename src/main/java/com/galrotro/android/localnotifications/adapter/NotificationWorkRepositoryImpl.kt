/*
 * Schedules notification and delayed geofence-activation work through the app's WorkManager
 * wrapper, and looks up or cancels that work by tag or id. Each schedule overload turns its
 * payload into JSON with Gson, stores it in the worker's input Data, and hands off to the shared
 * enqueue helper. That helper builds a unique one-time request, delayed until the payload's
 * scheduled time. The query methods fetch WorkInfo by tag, filter by state, and map each result to
 * a ScheduledWork on the io scheduler. The id strings they return are the ones cancel expects.
 */
package com.galrotro.android.localnotifications.adapter

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.Worker
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.model.DelayedGeofenceActivationWorkPayload
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.core.model.ScheduledWork
import com.galrotro.android.localnotifications.core.model.UniqueWork
import com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker
import com.galrotro.android.localnotifications.worker.notification.NotificationWorker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.android.work.UniqueOneTime
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NotificationWorkRepositoryImpl @Inject constructor(
    private val galroTroWorkManager: GalroTroWorkManager,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : NotificationWorkRepository {

    /**
     * Keeps work that is pending or has finished successfully, and drops failed and cancelled
     * work. Succeeded entries stay visible because enqueue keeps results for at least 24 hours.
     */
    override fun queryUnfinishedAndSuccessfulWorkByTag(tag: String): Single<List<ScheduledWork>> {
        val workInfoList = galroTroWorkManager.getWorkInfosByTag(tag)
            .map { workInfos ->
                workInfos.filter { workInfo ->
                    when (workInfo.state) {
                        // The when is an expression that lists every WorkInfo.State value with no
                        // else branch, so adding a state to the enum would make it fail to
                        // compile.
                        WorkInfo.State.ENQUEUED,
                        WorkInfo.State.RUNNING,
                        WorkInfo.State.BLOCKED,
                        WorkInfo.State.SUCCEEDED -> true
                        WorkInfo.State.FAILED,
                        WorkInfo.State.CANCELLED -> false
                    }
                }
            }

        return workInfoList
            .mapToScheduledWork()
            .subscribeOn(rxSchedulerFactory.io())
    }

    /**
     * Broader than the query above: failed work is kept here, and only cancelled work is dropped.
     */
    override fun queryWorkByTag(tag: String): Single<List<ScheduledWork>> {
        return galroTroWorkManager.getWorkInfosByTag(tag)
            .map { workInfos ->
                workInfos.filter { workInfo ->
                    workInfo.state != WorkInfo.State.CANCELLED
                }
            }
            .mapToScheduledWork()
            .subscribeOn(rxSchedulerFactory.io())
    }

    /**
     * The payload is stored as a JSON string under the worker's key. The group name becomes an
     * extra tag, so a whole group can be found with queryWorkByTag.
     */
    override fun schedule(notificationWorkPayload: NotificationWorkPayload): Completable {
        val inputData = Data.Builder()
            .putString(NotificationWorker.NOTIFICATION_WORKER_PAYLOAD_KEY, serialize(notificationWorkPayload.payload))
            .build()

        return enqueue<NotificationWorker>(
            uniqueWork = notificationWorkPayload,
            inputData = inputData,
            applyToWorkRequest = { workRequest ->
                workRequest.addTag(notificationWorkPayload.groupName)
            }
        )
    }

    override fun schedule(delayedGeofenceActivationWorkPayload: DelayedGeofenceActivationWorkPayload): Completable {
        val inputData = Data.Builder()
            .putString(GeofencedNotificationWorker.GEOFENCED_NOTIFICATION_WORKER_PAYLOAD_KEY, serialize(delayedGeofenceActivationWorkPayload.payload))
            .build()
        return enqueue<GeofencedNotificationWorker>(
            uniqueWork = delayedGeofenceActivationWorkPayload,
            inputData = inputData,
            applyToWorkRequest = { workRequest ->
                workRequest.addTag(delayedGeofenceActivationWorkPayload.groupName)
            }
        )
    }

    override fun cancel(workId: String): Completable {
        // UUID.fromString throws IllegalArgumentException for a malformed id while this method
        // runs, before any Completable is returned.
        return galroTroWorkManager.cancelWorkById(UUID.fromString(workId))
    }

    private fun serialize(any: Any): String = GalroTroGson.standardGson.toJson(any)

    /**
     * The type parameter is reified so that OneTimeWorkRequestBuilder<W> can name the concrete
     * worker class at the call site.
     */
    private inline fun <reified W : Worker> enqueue(
        uniqueWork: UniqueWork<*>,
        inputData: Data,
        applyToWorkRequest: (OneTimeWorkRequest.Builder) -> Unit
    ): Completable {

        // The delay is scheduledAt minus now, clamped at zero. For example, 600000 ms ahead gives
        // a 10-minute delay, and 5000 ms in the past gives -5000, which becomes 0. Tagging with
        // uniqueName and sourceIdentifier lets tag queries find the work by either value.
        return galroTroWorkManager.enqueue(
            UniqueOneTime(
                uniqueWork.uniqueName,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<W>()
                    .setInputData(inputData)
                    // Delay until the scheduled time; times already past run right away
                    .setInitialDelay(
                        Math.max(uniqueWork.scheduledAt.time - System.currentTimeMillis(), 0L),
                        TimeUnit.MILLISECONDS
                    )
                    .keepResultsForAtLeast(24, TimeUnit.HOURS)
                    .addTag(uniqueWork.uniqueName)
                    .addTag(uniqueWork.sourceIdentifier)
                    .apply {
                        // This runs after the shared tags are added and before build, so callers
                        // can only add to the request.
                        applyToWorkRequest(this)
                    }
                    .build()
            )
        )
    }

    /**
     * The UUID is turned into a string here; cancel parses it back into a UUID.
     */
    private fun Single<List<WorkInfo>>.mapToScheduledWork(): Single<List<ScheduledWork>> {
        return map { workInfoList ->
            workInfoList.map { workInfo ->
                ScheduledWork(workInfo.id.toString(), workInfo.tags)
            }
        }
    }
}
