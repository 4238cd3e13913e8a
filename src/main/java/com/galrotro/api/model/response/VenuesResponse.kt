/*
 * Carries a mutable list of venues through an Android Parcel. writeToParcel writes a presence
 * flag, then the count and each venue, and CREATOR reads that same sequence back in the same
 * order. A null list is written as a single 0 and comes back as null, so the writer and reader
 * must change together.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.venue.Venue

data class VenuesResponse(
    var venues: MutableList<Venue>? = ArrayList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (venues != null) {
            // The 1 tells createFromParcel that a count and that many venues follow.
            dest.writeInt(1)
            dest.writeInt(venues!!.size)
            for (t in venues!!) {
                dest.writeParcelable(t, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VenuesResponse> = object : Parcelable.Creator<VenuesResponse> {
            // Entries are kept as read, including nulls
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): VenuesResponse {
                // A zero flag gives a null list; otherwise size entries are read with this class's
                // loader, so writing two venues restores a two-element list.
                return VenuesResponse(if (source.readInt() != 0) { val size = source.readInt(); val tmpList = ArrayList<Venue?>(size); for (i in 0 until size) { tmpList.add(source.readParcelable(VenuesResponse::class.java.classLoader)) }; tmpList as MutableList<Venue> } else null)
            }

            override fun newArray(size: Int): Array<VenuesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
