/*
 * Parcelable Gson model of an availability reply. The availability part is nullable and holds a
 * list of fabs plus a config under "venuenext_config". Each fab pairs a type with a meta that
 * carries its own config.
 */
package com.galrotro.venue.commerce.api.galrotro

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VenueNextAvailabilityResponse(
    val availability: Availability?
) : Parcelable {

    @Parcelize
    data class Availability(
        val fabs: List<Fab>,
        @SerializedName("venuenext_config") val venueNextConfig: VenueNextConfig
    ) : Parcelable {

        @Parcelize
        data class Fab(
            val meta: Meta,
            val type: Type
        ) : Parcelable {
            enum class Type {
                /**
                 * The only type value; Gson maps the JSON string "venue_next" to it.
                 */
                @SerializedName("venue_next") VENUE_NEXT
            }

            @Parcelize
            data class Meta(
                @SerializedName("venuenext_config") val venueNextConfig: VenueNextConfig
            ) : Parcelable
        }
    }
}
