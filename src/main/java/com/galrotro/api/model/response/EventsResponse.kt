/*
 * Pairs paging meta with a list of events and parcels both. Meta goes first as a nested
 * Parcelable. The list follows as a presence int, a count, then each event, and createFromParcel
 * reads them back in that order. Null and empty lists stay apart: null writes [0], and an empty
 * list writes [1, 0].
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.response.meta.Meta

/**
 * Contains a list of Events and meta information
 *
 */
data class EventsResponse(@JvmField var meta: Meta?, @JvmField var events: ArrayList<Event>? = ArrayList()) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        // Presence flag, then size, then each event
        val events = this.events
        if (events != null) {
            parcel.writeInt(1)
            parcel.writeInt(events.size)
            for (event in events) {
                parcel.writeParcelable(event, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventsResponse> = object : Parcelable.Creator<EventsResponse> {
            override fun createFromParcel(parcel: Parcel): EventsResponse {
                val meta = parcel.readParcelable<Meta>(EventsResponse::class.java.classLoader)
                // Capacity is set from the count, and the loop counts down to zero, so a count of
                // 3 reads exactly three events.
                val events = if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    val list = ArrayList<Event>(size)
                    while (size != 0) {
                        // Each element is cast to a non-null Event, because the typed list holds
                        // no nulls.
                        list.add(parcel.readParcelable<Event>(EventsResponse::class.java.classLoader) as Event)
                        size--
                    }
                    list
                } else {
                    null
                }
                return EventsResponse(meta, events)
            }

            override fun newArray(size: Int): Array<EventsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
