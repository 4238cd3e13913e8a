/*
 * Parcelable Gson model of an intercept reply carrying exactly one config, read from the
 * "venuenext_config" key.
 */
package com.galrotro.venue.commerce.api.galrotro

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VenueNextInterceptResponse(
    @SerializedName("venuenext_config") val venueNextConfig: VenueNextConfig
) : Parcelable
