package com.galrotro.android.geofencing.data

/**
 * A geofence as stored and registered with the platform; [id] is the platform request id and
 * [jsonDocument] the payload handed back when a transition fires.
 */
data class Geofence(
    val id: String,
    val radius: Double,
    val latitude: Double,
    val longitude: Double,
    val expiresAt: Long?,
    val loiteringDelayMillis: Long?,
    val responsivenessMillis: Long,
    val jsonDocument: String
)
