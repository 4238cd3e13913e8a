/*
 * Removes stale work for a notification group: it looks up the work filed under the group's
 * workGroupId and keeps only items none of whose tags match a notification id still in the group.
 * For each such item it cancels the work and removes the geofences tagged with that work's id, all
 * concurrently through one merge.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.CleanupUnusedGroupArtifacts
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import javax.inject.Inject

internal class CleanupUnusedGroupArtifactsImpl @Inject constructor(
    private val geofenceRemovalController: GeofenceRemovalController,
    private val notificationWorkRepository: NotificationWorkRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : CleanupUnusedGroupArtifacts {
    override fun removeUnusedArtifacts(notificationGroup: NotificationGroup): Completable {
        // Example: with notifications a and b, work tagged {a} survives while work tagged {c} is
        // cleaned up; an empty group therefore cleans up every returned work item.
        return notificationWorkRepository.queryWorkByTag(notificationGroup.workGroupId)
            .observeOn(rxSchedulerFactory.io())
            .map { works ->
                works.filter { work ->
                    work.tags.none { workTag ->
                        notificationGroup.notifications.any { it.id == workTag }
                    }
                }
            }
            .flatMapCompletable { filteredList ->
                val artifacts = mutableListOf<Completable>()
                filteredList.forEach { work ->
                    val cleanupCompletables = listOf(
                        notificationWorkRepository.cancel(work.id),
                        geofenceRemovalController.removeGeofencesByTag(work.id),
                    )
                    artifacts.addAll(cleanupCompletables)
                }
                // The merge fails as soon as any cancel or removal errors, and completes at once
                // when nothing was filtered.
                Completable.merge(artifacts)
            }
    }
}
