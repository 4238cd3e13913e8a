/*
 * Holds a venue configuration read by Gson from the JSON keys default, map_config, id and title,
 * and copies it into and out of an Android Parcel. writeToParcel and createFromParcel must handle
 * the fields in the same order: the default flag, the optional map config, the id, then the name.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VenueConfig(
    @JvmField @SerializedName("default") var defaultConfig: Boolean = false,
    @JvmField @SerializedName("map_config") var mapConfig: MapConfig? = null,
    @JvmField @SerializedName("id") var id: Long = 0,
    @JvmField @SerializedName("title") var venueName: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (defaultConfig) 1 else 0)
        // Presence flag: 1 means MapConfig data follows, and 0 means the reader skips it and
        // leaves mapConfig null.
        parcel.writeInt(if (mapConfig != null) 1 else 0)
        mapConfig?.apply { writeToParcel(parcel, 0) }
        parcel.writeLong(id)
        parcel.writeString(venueName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VenueConfig> {
        override fun createFromParcel(parcel: Parcel): VenueConfig {
            return VenueConfig(
                defaultConfig = parcel.readInt() != 0,
                mapConfig = if (parcel.readInt() != 0) MapConfig.CREATOR.createFromParcel(parcel) else null,
                id = parcel.readLong(),
                venueName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VenueConfig?> {
            return arrayOfNulls(size)
        }
    }
}
