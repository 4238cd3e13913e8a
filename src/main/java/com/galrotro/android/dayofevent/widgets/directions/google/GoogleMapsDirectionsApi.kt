package com.galrotro.android.dayofevent.widgets.directions.google

import io.reactivex.Maybe

interface GoogleMapsDirectionsApi {
    /**
     * Calls the Google Maps API to retrieve the travel time between the two given locations. These
     * calls must do so using public transportation.
     *
     * @return A [GoogleMapsDirections] if no errors occurred
     */
    fun getDirections(originLat: Double, originLon: Double, destinationLat: Double, destinationLon: Double): Maybe<GoogleMapsDirections>
}
