/*
 * Wraps a Mapbox or Google directions route behind one shape. It exposes distance in meters and
 * duration in seconds, each null when unknown.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirections
import com.galrotro.android.dayofevent.widgets.directions.google.getRouteData
import kotlin.math.roundToLong

sealed class MapRoute {
    abstract val distanceMeters: Long?
    abstract val durationSeconds: Long?

    data class Mapbox(val data: DirectionsRoute) : MapRoute() {
        // Rounds the SDK's fractional values to whole units; ties round up, so 1234.5 m becomes
        // 1235.
        override val distanceMeters: Long?
            get() = data.distance()?.roundToLong()
        override val durationSeconds: Long?
            get() = data.duration()?.roundToLong()
    }

    data class Google(val data: GoogleMapsDirections) : MapRoute() {
        /**
         * Computed once on first access. The pair's first entry backs distance and its second
         * backs duration, and both are null if extraction returns null.
         */
        private val routeData by lazy { data.getRouteData() }

        override val distanceMeters: Long?
            get() = routeData?.first?.value
        override val durationSeconds: Long?
            get() = routeData?.second?.value
    }
}
