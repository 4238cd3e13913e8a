package com.galrotro.android.dayofevent.widgets.directions.google

import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for the Google Maps Directions web API; origin and destination are "lat,lon".
 */
interface GoogleMapsDirectionsService {
    /**
     * The path is relative, so the Retrofit base url decides the host. mode is sent exactly as
     * given.
     */
    @GET("maps/api/directions/json")
    fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: String
    ): Maybe<GoogleMapsDirections>
}
