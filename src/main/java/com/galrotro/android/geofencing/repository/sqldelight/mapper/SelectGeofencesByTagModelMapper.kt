/*
 * Maps one row of the by-tag geofence query to the geofence model, turning the NO_VALUE sentinel
 * back into null for the expiry and loitering delay.
 */
package com.galrotro.android.geofencing.repository.sqldelight.mapper

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.SelectGeofencesByTag
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper.Companion.NO_VALUE
import javax.inject.Inject

class SelectGeofencesByTagModelMapper @Inject constructor() {

    /**
     * This repeats the takeUnless logic of GeofenceModelMapper rather than calling it, so a change
     * to the sentinel rule there must be made here too.
     */
    fun mapToInternalModel(row: SelectGeofencesByTag): Geofence = Geofence(
        id = row.id,
        radius = row.radius,
        latitude = row.latitude,
        longitude = row.longitude,
        expiresAt = row.expiresAt.takeUnless { it == NO_VALUE },
        loiteringDelayMillis = row.loiteringDelayMillis.takeUnless { it == NO_VALUE },
        responsivenessMillis = row.responsivenessMillis,
        jsonDocument = row.jsonDocument
    )
}
