/*
 * Fetches one route between two points from either the Mapbox or the Google backend and returns it
 * as a Maybe of MapRoute. getRoute picks the backend and applies one shared five-second timeout.
 * The Mapbox path wraps a callback-based Retrofit call in a Maybe, and the Google path maps the
 * Maybe returned by the injected API. Either path completes empty, with no value, when either
 * point is null.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.annotation.SuppressLint
import android.content.Context

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MapWidgetInteractorImpl(
    private val googleMapsDirectionsApi: GoogleMapsDirectionsApi
) : MapWidgetInteractor {
    override fun getRoute(
        source: MapWidgetInteractor.Source,
        context: Context,
        transitType: TransitType,
        currentLocation: Point?,
        destination: Point?
    ): Maybe<MapRoute> {
        // If no value, completion or error arrives within five seconds, the subscriber gets a
        // TimeoutException and the upstream is disposed; for Mapbox, that disposal cancels the
        // request.
        return when (source) {
            MapWidgetInteractor.Source.MAPBOX -> getRouteFromMapbox(context, transitType, currentLocation, destination)
            MapWidgetInteractor.Source.GOOGLE -> getRouteFromGoogle(currentLocation, destination)
        }
            .timeout(5, TimeUnit.SECONDS)
    }

    @SuppressLint("VisibleForTests")
    private fun getRouteFromMapbox(
        context: Context,
        transitType: TransitType,
        currentLocation: Point?,
        destination: Point?
    ): Maybe<MapRoute> {
        return Maybe.create { emitter: MaybeEmitter<MapRoute> ->

            if (currentLocation == null || destination == null) {
                emitter.onComplete()
                return@create
            }

            // A null result here ends in an IllegalArgumentException rather than an empty
            // completion, so callers can tell it apart from missing points.
            val directionsCriteria = MapWidgetController.run { transitType.toDirectionsCriteria() }
            if (directionsCriteria == null) {
                emitter.tryOnError(IllegalArgumentException("Can only pass CAR or WALKING here"))
                return@create
            }

            val route = NavigationRoute
                .builder(context).apply {
                    // The !! throws when no access token is set, and Maybe.create passes that
                    // exception to the subscriber as an error.
                    accessToken(Mapbox.getAccessToken()!!)
                    origin(currentLocation)
                    destination(destination)
                    profile(directionsCriteria)
                }
                .build()

            // This is registered before the call starts, so any disposal, including one from the
            // timeout, cancels the request in flight.
            emitter.setCancellable { route.cancelCall() }

            route.getRoute(object : Callback<DirectionsResponse> {

                override fun onResponse(
                    call: Call<DirectionsResponse>,
                    response: Response<DirectionsResponse>
                ) {
                    // A missing body or a null routes list is treated like an empty list and ends
                    // as a No route found error.
                    val list: MutableList<DirectionsRoute> = response.body()
                        ?.routes() ?: mutableListOf()

                    if (list.isEmpty()) {
                        emitter.tryOnError(IllegalStateException("No route found"))
                        return
                    }

                    // Pick the fastest route
                    if (list.size > 1) {
                        // The sort is ascending and happens in place on the response's list; given
                        // durations 900 and 600, the 600 route comes first and is emitted.
                        list.sortBy { it.duration() }
                    }

                    return emitter.onSuccess(MapRoute.Mapbox(list.first()))
                }

                override fun onFailure(
                    call: Call<DirectionsResponse>,
                    t: Throwable
                ) {
                    // tryOnError drops the error if the subscriber is already disposed, instead of
                    // sending it to RxJava's global error handler.
                    emitter.tryOnError(t)
                }
            })
        }
    }

    private fun getRouteFromGoogle(
        currentLocation: Point?,
        destination: Point?
    ): Maybe<MapRoute> {
        // Latitude is passed before longitude, which is the reverse of GeoJSON's longitude-first
        // order.
        return if (currentLocation != null && destination != null) {
            googleMapsDirectionsApi.getDirections(
                currentLocation.latitude(), currentLocation.longitude(),
                destination.latitude(), destination.longitude()
            ).map { MapRoute.Google(it) }
        } else {
            Maybe.empty()
        }
    }
}
