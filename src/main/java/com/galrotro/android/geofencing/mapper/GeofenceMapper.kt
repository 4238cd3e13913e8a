/*
 * Turns a geofence request into the geofence model. Impl copies the position, radius and
 * responsiveness, takes the expiry from the time of deliverBy, and leaves the loitering delay
 * unset.
 */
package com.galrotro.android.geofencing.mapper

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.GeofenceRequest
import java.util.UUID
import javax.inject.Inject

interface GeofenceMapper {

    fun mapRequest(geofenceRequest: GeofenceRequest): Geofence

    /**
     * Gives each request a fresh platform id; the request's tags are what callers find it by.
     */
    class Impl @Inject constructor() : GeofenceMapper {
        /**
         * A null deliverBy gives a null expiry, and a null payload gives an empty JSON document.
         * Because the id is random, two equal requests map to geofences with different ids.
         */
        override fun mapRequest(geofenceRequest: GeofenceRequest): Geofence = Geofence(
            id = UUID.randomUUID().toString(),
            radius = geofenceRequest.radius,
            latitude = geofenceRequest.latitude,
            longitude = geofenceRequest.longitude,
            expiresAt = geofenceRequest.deliverBy?.time,
            loiteringDelayMillis = null,
            responsivenessMillis = geofenceRequest.responsivenessDelay,
            jsonDocument = geofenceRequest.deliveryPayload ?: ""
        )
    }
}
