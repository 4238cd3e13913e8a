/*
 * Wraps the optional MapDataUrls that Gson reads from the JSON key map_data_urls, and moves it
 * through a Parcel.
 */
package com.galrotro.api.model.venue.config.raster

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RasterSource(
    @JvmField @SerializedName("map_data_urls") var mapDataUrls: MapDataUrls? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 before an inline MapDataUrls, or 0 on its own; createFromParcel reads this int
        // first and calls MapDataUrls.CREATOR only when it is nonzero, so a null field comes back
        // null.
        parcel.writeInt(if (mapDataUrls != null) 1 else 0)
        mapDataUrls?.apply { writeToParcel(parcel, 0) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RasterSource> {
        override fun createFromParcel(parcel: Parcel): RasterSource {
            return RasterSource(
                mapDataUrls = if (parcel.readInt() != 0) MapDataUrls.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<RasterSource?> {
            return arrayOfNulls(size)
        }
    }
}
