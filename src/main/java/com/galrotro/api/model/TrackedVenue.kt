/*
 * Pairs an optional venue with a tracking flag, read from JSON through Gson (the "tracked" key
 * sets isTracking) and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR must handle the same fields in the same order, and COMPARATOR_NAME orders instances by
 * venue name.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.util.compareToSortNullLast
import com.galrotro.domain.common.model.venue.Venue

data class TrackedVenue(
        @JvmField var venue: Venue? = null,
        @SerializedName("tracked")
        @JvmField var isTracking: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(venue, flags)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero value as true.
        out.writeInt(if (isTracking) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TrackedVenue> {
            override fun createFromParcel(parcel: Parcel): TrackedVenue {
                return TrackedVenue(
                        parcel.readParcelable(TrackedVenue::class.java.classLoader),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TrackedVenue?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField val COMPARATOR_NAME = Comparator<TrackedVenue> { t1, t2 -> t1.venue?.name.compareToSortNullLast(t2.venue?.name) }
    }
}
