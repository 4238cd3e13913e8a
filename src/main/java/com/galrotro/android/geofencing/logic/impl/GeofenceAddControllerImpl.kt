/*
 * Adds one geofence: maps the request to its platform form, stores it, stores a tag row per
 * requested tag under the mapped id, then upserts it on the platform. Each step subscribes only
 * after the one before completes, so an error stops the rest.
 */
package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.data.GeofenceRequest
import com.galrotro.android.geofencing.data.Tag
import com.galrotro.android.geofencing.logic.GeofenceAddController
import com.galrotro.android.geofencing.mapper.GeofenceMapper
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import javax.inject.Inject

class GeofenceAddControllerImpl @Inject constructor(
    private val geofencingDataRepository: GeofencingDataRepository,
    private val geofencingPlatformRepository: GeofencingPlatformRepository,
    private val geofenceMapper: GeofenceMapper,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : GeofenceAddController {

    override fun addGeofence(geofenceRequest: GeofenceRequest): Completable {
        val platformMappedGeofence = geofenceMapper.mapRequest(geofenceRequest)

        // observeOn moves the completion signal to the io() scheduler, so the later steps start
        // from there.
        val insertedGeofence = geofencingDataRepository.insertGeofence(platformMappedGeofence)
            .observeOn(rxSchedulerFactory.io())

        // All tag inserts are merged and run together; with no tags the merge completes at once
        // and the platform upsert follows directly.
        val insertedTags = geofenceRequest.tags
            .map { tag ->
                geofencingDataRepository.insertTag(Tag(geofenceId = platformMappedGeofence.id, tag = tag))
            }
            .let { tags -> Completable.merge(tags) }

        return insertedGeofence
            .andThen(insertedTags)
            .andThen(geofencingPlatformRepository.upsert(platformMappedGeofence))
    }

}
