/*
 * Contract for fetching a route from Google or Mapbox for a transit type between two optional
 * points. The returned Maybe may complete without a route.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import com.mapbox.geojson.Point
import io.reactivex.Maybe

interface MapWidgetInteractor
{

    enum class Source {
        GOOGLE,
        MAPBOX,
    }

    fun getRoute(
        source: Source,
        context: Context,
        transitType: TransitType,
        currentLocation: Point?,
        destination: Point?,
    ): Maybe<MapRoute>
}
