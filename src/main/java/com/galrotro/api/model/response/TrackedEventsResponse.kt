/*
 * Holds one page of tracked events with its pagination meta, Gson mapping the list from the
 * "subscriptions" key. writeToParcel puts meta first and the list second, each behind a presence
 * flag, and createFromParcel consumes them in that same order to rebuild the response.
 */
package com.galrotro.api.model.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.response.meta.PaginatedMeta

data class TrackedEventsResponse(@JvmField var meta: PaginatedMeta?,
                                 @SerializedName("subscriptions")
                                 @JvmField var trackedEvents: List<TrackedEvent>? = ArrayList()) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Meta is written inline without a class name, so the reader must call
            // PaginatedMeta.CREATOR directly.
            meta!!.writeToParcel(parcel, 0)
        }
        if (trackedEvents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count precedes the items so the reader knows how many TrackedEvent records to
            // consume; an empty list writes 1 then 0, while null writes only 0.
            parcel.writeInt(trackedEvents!!.size)
            for (trackedEvent in trackedEvents!!) {
                trackedEvent.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackedEventsResponse> {
        override fun createFromParcel(parcel: Parcel): TrackedEventsResponse {
            return TrackedEventsResponse(
                    if (parcel.readInt() != 0) PaginatedMeta.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) {
                        val count = parcel.readInt()
                        val trackedEvents = ArrayList<TrackedEvent>(count)
                        for (i in 0 until count) {
                            trackedEvents.add(parcelableCreator<TrackedEvent>().createFromParcel(parcel))
                        }
                        trackedEvents
                    } else {null}
                    )
        }

        override fun newArray(size: Int): Array<TrackedEventsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
