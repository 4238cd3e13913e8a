/*
 * Gets and sets a city location together with its LocationSource; Option lets either side carry no
 * city.
 */
package com.galrotro.android.location.controller

import arrow.core.Option

import com.galrotro.domain.common.model.CityLocation

import kotlin.Pair

interface PreferencesLocation {
    fun getCityLocation(): Pair<Option<CityLocation>, LocationSource>
    fun setCityLocation(cityLocation: Option<CityLocation>, locationSource: LocationSource)
}
