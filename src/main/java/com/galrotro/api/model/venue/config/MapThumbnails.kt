/*
 * Holds two nullable thumbnail strings that Gson maps from the 512x512 and 256x256 keys to large
 * and small. Both are parceled as strings in that order.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapThumbnails(@JvmField @SerializedName("512x512") var large: String?,
                         @JvmField @SerializedName("256x256") var small: String?) : Parcelable {
    /**
     * A null written with writeString reads back as null, so both nullable fields survive the
     * round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(large)
        parcel.writeString(small)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapThumbnails> {
        override fun createFromParcel(parcel: Parcel): MapThumbnails {
            return MapThumbnails(parcel)
        }

        override fun newArray(size: Int): Array<MapThumbnails?> {
            return arrayOfNulls(size)
        }
    }
}
