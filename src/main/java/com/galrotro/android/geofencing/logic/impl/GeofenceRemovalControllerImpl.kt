/*
 * Removes each geofence carrying a given tag from both stored data and the platform: every
 * geofence found yields a delete of it and its tags by id plus a platform removal by that id, all
 * merged into one Completable.
 */
package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import javax.inject.Inject

class GeofenceRemovalControllerImpl @Inject constructor(
    private val geofencingPlatformRepository: GeofencingPlatformRepository,
    private val geofencingDataRepository: GeofencingDataRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : GeofenceRemovalController {

    override fun removeGeofencesByTag(tag: String): Completable {
        return geofencingDataRepository
            .findGeofencesByTag(tag)
            .observeOn(rxSchedulerFactory.io())
            .flatMapCompletable { selectedGeofencesByTag ->
                return@flatMapCompletable selectedGeofencesByTag
                    .flatMap { geofence ->
                        return@flatMap listOf(
                            geofencingDataRepository.deleteGeofenceAndTagsByGeofenceId(geofence.id),
                            geofencingPlatformRepository.remove(geofence.id)
                        )
                    }
                    .let { completables -> Completable.merge(completables) }
            }
    }

}
