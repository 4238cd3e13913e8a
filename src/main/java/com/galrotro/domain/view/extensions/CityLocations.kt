/*
 * Builds a localized place label from a city and an optional state, returning null when there is
 * no city.
 */
package com.galrotro.domain.view.extensions

import android.content.Context

import com.galrotro.domain.common.model.CityLocation

fun CityLocation.getDisplayLocation(context: Context): String? {
    val city = city
    val state = state

    return when {
        // If either part is missing, only a non-empty city is shown. A null or empty city yields
        // null even when a state exists.
        state.isNullOrEmpty() || city.isNullOrEmpty() -> {
            city?.takeIf { it.isNotEmpty() }?.let {
                context.getString(R.string.named_location_only_city).format(it)
            }
        }
        else -> {
            context.getString(R.string.named_location_city_and_state).format(city, state)
        }
    }
}
