/*
 * Re-registers every stored geofence with the platform: each list that findGeofences emits becomes
 * one upsert per geofence, and the upserts are merged so they all run together, finishing when all
 * complete.
 */
package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.logic.GeofenceRegistrationController
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import javax.inject.Inject

class GeofenceRegistrationControllerImpl @Inject constructor(
    private val geofencingPlatformRepository: GeofencingPlatformRepository,
    private val geofencingDataRepository: GeofencingDataRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : GeofenceRegistrationController {

    override fun registerGeofences(): Completable {
        return geofencingDataRepository.findGeofences()
            .observeOn(rxSchedulerFactory.io())
            .flatMapCompletable { geofences ->
                return@flatMapCompletable geofences
                    .map { geofence -> geofencingPlatformRepository.upsert(geofence) }
                    .let { completables -> Completable.merge(completables) }
            }

    }

}
