/*
 * Holds a coordinate pair that Gson reads from JSON and that can be passed between Android
 * components as a Parcelable. An optional accuracy sits alongside it, and JSON never fills it. The
 * raw fields are nullable so that a missing value stays distinct from zero, while the lat and lon
 * getters and hasLatLon give callers plain numbers.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LatLonLocation(
    @field:SerializedName("lat")
    val _lat: Double?,

    @field:SerializedName("lon")
    val _lon: Double?,

    val accuracy: Float? = null
) : Parcelable {
    /**
     * Returns 0.0 when _lat is null, so a missing value and a real zero read the same through this
     * getter.
     */
    val lat: Double
        get() = _lat ?: 0.0

    val lon: Double
        get() = _lon ?: 0.0

    override fun describeContents(): Int = 0
    /**
     * Each nullable value is written as an int flag, 1 when present and 0 when absent, followed by
     * the value only when present. createFromParcel must read the flags and values in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (_lat != null) {
            dest.writeInt(1)
            dest.writeDouble(_lat)
        } else {
            dest.writeInt(0)
        }

        if (_lon != null) {
            dest.writeInt(1)
            dest.writeDouble(_lon)
        } else {
            dest.writeInt(0)
        }

        if (accuracy != null) {
            dest.writeInt(1)
            dest.writeFloat(accuracy)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLonLocation> = object : Parcelable.Creator<LatLonLocation> {
            override fun createFromParcel(source: Parcel): LatLonLocation {
                val lat = if (source.readInt() != 0) source.readDouble() else null
                val lon = if (source.readInt() != 0) source.readDouble() else null
                val accuracy = if (source.readInt() != 0) source.readFloat() else null
                return LatLonLocation(lat, lon, accuracy)
            }

            override fun newArray(size: Int): Array<LatLonLocation?> = arrayOfNulls(size)
        }
    }
}

/**
 * Returns false when either coordinate is 0.0, whether it was missing or really zero. For example,
 * lat 0.0 with lon 10.0 gives false.
 */
fun LatLonLocation.hasLatLon(): Boolean {
    return this.lat != 0.0 && this.lon != 0.0
}
