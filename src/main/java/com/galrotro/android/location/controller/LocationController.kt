/*
 * Declares the contract for getting, observing and setting the current city location, where each
 * result is paired with the LocationSource it came from.
 */
package com.galrotro.android.location.controller

import arrow.core.Option

import com.galrotro.domain.common.model.CityLocation

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair

interface LocationController {
    fun getCurrentLocation(isExplicitUserRequest: Boolean): Single<Pair<LocationResponse, LocationSource>>
    fun observeLocationUpdates(): Observable<Pair<Option<CityLocation>, LocationSource>>
    fun lastLocationSingle(): Single<Pair<Option<CityLocation>, LocationSource>>
    /**
     * Takes an Option so callers can pass None as well as a known city.
     */
    fun setLocation(cityLocation: Option<CityLocation>, locationSource: LocationSource)

    companion object {
        const val NO_GEOCODER = "LocationControllerNoGeocoder"
    }
}
