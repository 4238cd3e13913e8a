/*
 * Holds a parcelable city location record; every field has a default, so an empty instance can be
 * built and filled in later.
 */
package com.galrotro.domain.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize serializes only the primary-constructor properties.
 */
@Parcelize
data class CityLocation(
    var id: Long = 0,
    var location: LatLonLocation? = null,
    var city: String? = null,
    var country: String? = null,
    var areaCode: String? = null,
    var metroCode: String? = null,
    var state: String? = null,
    var score: Double = 0.toDouble(),
    var postalCode: String? = null,
    var range: String? = null
) : Parcelable
