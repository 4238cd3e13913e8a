/*
 * Pairs a raster style URL and a vector style URL, either of which may be null, and parcels them
 * as two strings.
 */
package com.galrotro.api.model.venue.config.mapbox

import android.os.Parcel
import android.os.Parcelable

data class StyleUrls(
    @JvmField var raster: String? = null,
    @JvmField var vector: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads in this same order, raster first and then vector; if the two
        // sides differ, the values swap.
        parcel.writeString(raster)
        parcel.writeString(vector)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StyleUrls> {
        override fun createFromParcel(parcel: Parcel): StyleUrls {
            return StyleUrls(
                raster = parcel.readString(),
                vector = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StyleUrls?> {
            return arrayOfNulls(size)
        }
    }
}
