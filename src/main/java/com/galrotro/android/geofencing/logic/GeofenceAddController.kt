/*
 * Contract for adding a geofence built from a request, with the outcome reported through an RxJava
 * Completable.
 */
package com.galrotro.android.geofencing.logic

import com.galrotro.android.geofencing.data.GeofenceRequest
import io.reactivex.Completable

interface GeofenceAddController {
    fun addGeofence(geofenceRequest: GeofenceRequest): Completable
}
