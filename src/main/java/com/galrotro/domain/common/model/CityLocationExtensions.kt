package com.galrotro.domain.common.model

/**
 * Returns true when this location has a valid lat/lon
 */
fun CityLocation.hasLatLon(): Boolean {
    // A null location counts as no lat/lon.
    location?.let {
        return it.hasLatLon()
    }
    return false
}

/**
 * Returns true when this location has a city to display
 */
fun CityLocation.hasDisplayLocation(): Boolean = city.isNullOrEmpty().not()
