/*
 * Wraps the fused location provider so that, once permission is granted, a non-null last known
 * location is pushed into a relay that lastLocation reads; bind must run before permissionGranted,
 * or the lateinit client throws.
 */
package com.galrotro.android.dayofevent.widgets.directions.location

import android.content.Context
import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Maybe

class MapWidgetLocationClientImpl : MapWidgetLocationClient {

    // Internally hidden all the details of FusedLocationProviderClient
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val locationUpdates = BehaviorRelay.create<Location>()

    override fun bind(context: Context) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    override fun permissionGranted() {
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                locationUpdates.accept(location)
            }
        }
    }

    /**
     * Emits the cached location at once, or waits until permissionGranted delivers one.
     */
    override fun lastLocation(): Maybe<Location> = locationUpdates.firstElement()
}
