/*
 * Pairs a retina map data URL and a normal one, both nullable, and parcels them as two consecutive
 * strings.
 */
package com.galrotro.api.model.venue.config.raster

import android.os.Parcel
import android.os.Parcelable

data class MapDataUrls(
    @JvmField var retina: String? = null,
    @JvmField var normal: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads in this same order, retina then normal; reordering either side
        // silently swaps the two URLs.
        parcel.writeString(retina)
        parcel.writeString(normal)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MapDataUrls> {
        override fun createFromParcel(parcel: Parcel): MapDataUrls {
            return MapDataUrls(
                retina = parcel.readString(),
                normal = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MapDataUrls?> {
            return arrayOfNulls(size)
        }
    }
}
