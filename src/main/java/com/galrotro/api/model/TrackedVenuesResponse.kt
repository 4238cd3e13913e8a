/*
 * Holds a page of tracked venues and its paging metadata, with the list read from the JSON key
 * "preferences". When parcelling, an int presence flag comes before each nullable field, and the
 * list also gets its size followed by each venue's fields, so createFromParcel rebuilds null and
 * empty lists as different values.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.PaginatedMeta

data class TrackedVenuesResponse(
        @JvmField var meta: PaginatedMeta?,
        @SerializedName("preferences")
        @JvmField var trackedVenues: List<TrackedVenue>? = ArrayList()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (meta != null) {
            out.writeInt(1)
            // Meta is written inline, with no class name, so the reader must rebuild it through
            // PaginatedMeta.CREATOR and not readParcelable.
            meta!!.writeToParcel(out, 0)
        } else {
            out.writeInt(0)
        }

        if (trackedVenues != null) {
            out.writeInt(1)
            out.writeInt(trackedVenues!!.size)
            for (venue in trackedVenues!!) {
                venue.writeToParcel(out, 0)
            }

        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TrackedVenuesResponse> {
            override fun createFromParcel(source: Parcel): TrackedVenuesResponse {
                val meta = if (source.readInt() != 0) PaginatedMeta.CREATOR.createFromParcel(source) else null
                var venues: ArrayList<TrackedVenue>? = null
                if (source.readInt() != 0) {
                    venues = ArrayList()
                    // Counts down from the stored size to 1, which reads exactly that many venues.
                    // A size of 0 runs no iteration and leaves an empty list.
                    for (i in source.readInt() downTo 1) {
                        venues.add(TrackedVenue.CREATOR.createFromParcel(source))
                    }
                }

                return TrackedVenuesResponse(meta, venues)
            }

            override fun newArray(size: Int): Array<TrackedVenuesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
