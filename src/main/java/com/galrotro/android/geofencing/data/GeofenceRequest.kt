package com.galrotro.android.geofencing.data

import java.util.Date

/**
 * What a caller asks to be watched: a circle, the tags it can be removed by, an optional end and
 * the payload delivered on transitions.
 */
data class GeofenceRequest(
    val radius: Double,
    val latitude: Double,
    val longitude: Double,
    val tags: Set<String>,
    val deliverBy: Date?,
    val deliveryPayload: String?,
    val responsivenessDelay: Long
)
