/*
 * Reduces a city-and-source pair to the city's coordinates and ignores the location source.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.LatLonLocation
import io.reactivex.functions.Function

internal object LatLonLocationMapper : Function<Pair<Option<CityLocation>, LocationSource>, Option<LatLonLocation>> {
    /**
     * Yields None when no city is present or the city's location is null, and otherwise Some of
     * that location.
     */
    override fun apply(cityAndSource: Pair<Option<CityLocation>, LocationSource>): Option<LatLonLocation> = cityAndSource.first.flatMap { Option.fromNullable(it.location) }
}
