/*
 * Moves a list of events through a Parcel as a count followed by each event written with
 * writeParcelable. The Parcel constructor reads the count and then that many events, so both sides
 * must keep the same order.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event

data class BarcodeEventsResponse(
    val events: List<Event>
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        mutableListOf<Event?>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<Event>(BarcodeEventsResponse::class.java.classLoader))
            }
        } as List<Event>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is non-null, so no presence flag is written, and an empty list writes only the
        // count 0.
        parcel.writeInt(events.size)
        events.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarcodeEventsResponse> {
        override fun createFromParcel(parcel: Parcel): BarcodeEventsResponse {
            return BarcodeEventsResponse(parcel)
        }

        override fun newArray(size: Int): Array<BarcodeEventsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
