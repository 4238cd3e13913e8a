/*
 * Carries autocomplete city locations, which Gson reads from the locations key, across Parcels as
 * a presence int, a count, then each CityLocation as a Parcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.CityLocation

/**
 * The field may be null or any List and defaults to an empty ArrayList; after unparceling it is
 * always an ArrayList or null.
 */
data class LocationAutocompleteResponse(
        @SerializedName("locations") var cityLocations: List<CityLocation>? = ArrayList()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then size, then each location
        val cityLocations = this.cityLocations
        // A null list writes only 0, while an empty one writes 1 then 0, so the two stay distinct
        // after the round trip.
        if (cityLocations != null) {
            dest.writeInt(1)
            dest.writeInt(cityLocations.size)
            for (location in cityLocations) {
                dest.writeParcelable(location, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationAutocompleteResponse> = object : Parcelable.Creator<LocationAutocompleteResponse> {
            override fun createFromParcel(source: Parcel): LocationAutocompleteResponse {
                val list = if (source.readInt() != 0) {
                    var size = source.readInt()
                    val locations = ArrayList<CityLocation>(size)
                    while (size != 0) {
                        // Classes are resolved with this class's loader, and each item is cast to
                        // a non-null CityLocation.
                        locations.add(source.readParcelable<CityLocation>(LocationAutocompleteResponse::class.java.classLoader) as CityLocation)
                        size--
                    }
                    locations
                } else {
                    null
                }
                return LocationAutocompleteResponse(list)
            }

            override fun newArray(size: Int): Array<LocationAutocompleteResponse?> = arrayOfNulls(size)
        }
    }
}
