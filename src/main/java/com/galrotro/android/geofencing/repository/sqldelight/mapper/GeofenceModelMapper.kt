/*
 * Converts between the in-app geofence model and the SQLDelight row type. A geofence written and
 * read back keeps its null expiry and loitering delay as null, but a real value of -1 also reads
 * back as null.
 */
package com.galrotro.android.geofencing.repository.sqldelight.mapper

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.PersistableGeofence
import javax.inject.Inject

/**
 * The table's columns are NOT NULL, so an absent expiry or loitering delay is stored as [NO_VALUE].
 */
class GeofenceModelMapper @Inject constructor() {

    /**
     * takeUnless turns the sentinel back into null. For example, an expiresAt of -1 gives null,
     * while 1000 gives 1000.
     */
    fun mapToInternalModel(geofence: PersistableGeofence): Geofence = Geofence(
        id = geofence.id,
        radius = geofence.radius,
        latitude = geofence.latitude,
        longitude = geofence.longitude,
        expiresAt = geofence.expiresAt.takeUnless { it == NO_VALUE },
        loiteringDelayMillis = geofence.loiteringDelayMillis.takeUnless { it == NO_VALUE },
        responsivenessMillis = geofence.responsivenessMillis,
        jsonDocument = geofence.jsonDocument
    )

    /**
     * The elvis operator replaces a null expiry or loitering delay with -1 before the value
     * reaches the NOT NULL columns.
     */
    fun mapToSqlDelightModel(geofence: Geofence): PersistableGeofence = PersistableGeofence(
        id = geofence.id,
        radius = geofence.radius,
        latitude = geofence.latitude,
        longitude = geofence.longitude,
        expiresAt = geofence.expiresAt ?: NO_VALUE,
        loiteringDelayMillis = geofence.loiteringDelayMillis ?: NO_VALUE,
        responsivenessMillis = geofence.responsivenessMillis,
        jsonDocument = geofence.jsonDocument
    )

    companion object {
        // SelectGeofencesByTagModelMapper imports this same sentinel, so changing it changes how
        // both mappers read rows.
        const val NO_VALUE = -1L
    }
}
