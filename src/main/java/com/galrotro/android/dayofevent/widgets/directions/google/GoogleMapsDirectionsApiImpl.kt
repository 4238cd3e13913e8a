/*
 * Turns each coordinate pair into a "lat,lon" string and passes both, with the fixed mode
 * "transit", to the Retrofit service, returning its Maybe as is.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import io.reactivex.Maybe

class GoogleMapsDirectionsApiImpl(private val service: GoogleMapsDirectionsService) : GoogleMapsDirectionsApi {
    override fun getDirections(originLat: Double, originLon: Double, destinationLat: Double, destinationLon: Double): Maybe<GoogleMapsDirections> {
        // Uses Kotlin's Double formatting, so 51.5 and -0.12 become "51.5,-0.12" with no rounding.
        val originLatLng = "$originLat,$originLon"
        val destinationLatLng = "$destinationLat,$destinationLon"
        return service.getDirections(originLatLng, destinationLatLng, TRANSIT_MODE)
    }

    companion object {
        private const val TRANSIT_MODE = "transit"
    }
}
