/*
 * Wraps the optional style URLs object that Gson reads from the JSON key style_urls, and moves it
 * through a Parcel. A leading int says whether a StyleUrls payload follows, so a null field is
 * read back as null rather than as an empty object.
 */
package com.galrotro.api.model.venue.config.mapbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapboxGLSource(
    @JvmField @SerializedName("style_urls") var styleUrls: StyleUrls? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (styleUrls != null) 1 else 0)
        styleUrls?.apply { writeToParcel(parcel, 0) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MapboxGLSource> {
        override fun createFromParcel(parcel: Parcel): MapboxGLSource {
            return MapboxGLSource(
                styleUrls = if (parcel.readInt() != 0) StyleUrls.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<MapboxGLSource?> {
            return arrayOfNulls(size)
        }
    }
}
