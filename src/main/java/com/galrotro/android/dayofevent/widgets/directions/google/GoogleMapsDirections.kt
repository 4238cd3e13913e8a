/*
 * Holds the parsed directions response: routes contain legs, and each leg has a distance and a
 * duration, each with display text and a numeric value.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

data class GoogleMapsDirections(val routes: List<Route>) {
    data class Route(val legs: List<Leg>) {
        data class Leg(val distance: Distance, val duration: Duration) {
            data class Distance(val text: String, val value: Long)

            data class Duration(val text: String, val value: Long)
        }
    }
}
