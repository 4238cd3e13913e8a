/*
 * Gives the first leg of the first route as a distance-and-duration pair, or null when the routes
 * or that route's legs are empty.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import kotlin.Pair

fun GoogleMapsDirections.getRouteData(): Pair<GoogleMapsDirections.Route.Leg.Distance, GoogleMapsDirections.Route.Leg.Duration>? {
    val route: GoogleMapsDirections.Route = routes.firstOrNull() ?: return null
    val leg: GoogleMapsDirections.Route.Leg = route.legs.firstOrNull() ?: return null

    return leg.distance to leg.duration
}
