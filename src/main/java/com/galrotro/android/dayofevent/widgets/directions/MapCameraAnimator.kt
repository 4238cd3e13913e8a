/*
 * Frames the map camera around a route. It picks the route's own geometry or a fallback line, and
 * turns the coordinates into map positions. When at least two positions exist, it animates the
 * camera to their padded bounding box.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.ui.utilities.dpToPx
import kotlin.collections.asSequence
import kotlin.sequences.filterNotNull
import kotlin.sequences.map
import kotlin.sequences.toList

internal object MapCameraAnimator {

    fun bindCameraToRoute(
        context: Context,
        mapboxMap: MapboxMap,
        routeOption: Option<MapRoute>,
        fallback: LineString
    ) {

        // Only a Mapbox route with a geometry supplies the line, decoded as a precision-6
        // polyline. A Google route, a missing geometry and None all use fallback.
        val lineString: LineString = when (routeOption) {
            is Some -> when (val route = routeOption.t) {
                is MapRoute.Mapbox -> route.data.geometry()?.let { geo ->
                    LineString.fromPolyline(geo, 6)
                }
                is MapRoute.Google -> null
            } ?: fallback
            is None -> fallback
        }

        // Null coordinates are dropped before conversion, so a line made only of nulls yields an
        // empty list.
        val locations = lineString.coordinates().asSequence().filterNotNull().map { coordinate ->
            LatLng(coordinate.latitude(), coordinate.longitude())
        }.toList()

        // Bounds need at least two points, so zero or one location leaves the camera where it is.
        if (locations.size > 1) {
            val builder = LatLngBounds.Builder()
                .includes(locations)

            try {
                val bounds = builder.build()
                val padding = 50.dpToPx(context)
                // Animates over 500 ms, with the same 50 dp inset on all four sides.
                mapboxMap.animateCameraBox(bounds, 500, intArrayOf(padding, padding, padding, padding))
            } catch (e: InvalidLatLngBoundsException) {
                // Bounds could not be built; leave the camera where it is
            }
        }
    }
}
