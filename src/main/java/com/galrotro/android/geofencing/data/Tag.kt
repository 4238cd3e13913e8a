/*
 * Holds one pairing of a geofence identifier with a tag string, as an immutable value.
 */
package com.galrotro.android.geofencing.data

data class Tag(
    val geofenceId: String,
    val tag: String
)
