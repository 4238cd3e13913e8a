/*
 * Holds one page of tracked performers plus pagination meta, Gson reading the list from the
 * "preferences" key. Each field is written as a presence flag followed by its data, meta first,
 * and CREATOR reads them back in exactly that order, so both methods must change together.
 */
package com.galrotro.api.model.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.response.meta.PaginatedMeta

data class TrackedPerformersResponse(@JvmField var meta: PaginatedMeta?,
                                     @SerializedName("preferences")
                                     @JvmField var trackedPerformers: List<TrackedPerformer>? = ArrayList()) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested meta goes in without its class name, so createFromParcel calls
            // PaginatedMeta.CREATOR rather than readParcelable.
            meta!!.writeToParcel(parcel, 0)
        }
        if (trackedPerformers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For three performers the list part is 1, 3, then three TrackedPerformer records back
            // to back.
            parcel.writeInt(trackedPerformers!!.size)
            for (trackedPerformer in trackedPerformers!!) {
                trackedPerformer.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackedPerformersResponse> {
        override fun createFromParcel(parcel: Parcel): TrackedPerformersResponse {
            // Arguments are read left to right, so the meta flag and data are consumed before the
            // list flag.
            return TrackedPerformersResponse(
                    if (parcel.readInt() != 0) PaginatedMeta.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) {
                        val count = parcel.readInt()
                        // The list is presized to the count read, and the loop calls
                        // TrackedPerformer's creator once per record.
                        val trackedPerformers = ArrayList<TrackedPerformer>(count)
                        for (i in 0 until count) {
                            trackedPerformers.add(parcelableCreator<TrackedPerformer>().createFromParcel(parcel))
                        }
                        trackedPerformers
                    } else {
                        null
                    }
            )
        }

        override fun newArray(size: Int): Array<TrackedPerformersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
