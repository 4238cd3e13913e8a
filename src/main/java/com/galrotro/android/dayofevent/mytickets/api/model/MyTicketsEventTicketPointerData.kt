/*
 * Carries one ticket pointer from the my-tickets JSON as an EventTicketContent and lets it pass
 * through an Android Parcel. Gson fills the snake_case keys through SerializedName. writeToParcel
 * and the nested Creator must use the same field order: prefetch as an int, then schedule, then a
 * presence marker followed by displayInfo written inline, then eventId, then venue.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue
import kotlinx.parcelize.parcelableCreator

data class MyTicketsEventTicketPointerData(

    val prefetch: Boolean,

    override val schedule: Schedule?,

    @SerializedName("display_info")
    override val displayInfo: EventTicketPointerDisplayInfo?,

    @SerializedName("event_id")
    override val eventId: String,

    override val venue: Venue?,

    ) : EventTicketContent, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (prefetch) 1 else 0)
        writeParcelable(schedule, flags)
        // displayInfo is written inline through its own writeToParcel, after a 1 or 0 marker, so
        // the reader can check the marker before calling the parcelize creator; without the marker
        // every later field would be read from the wrong offset.
        if (displayInfo != null) {
            writeInt(1)
            displayInfo.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        writeString(eventId)
        writeParcelable(venue, flags)
    }

    class Creator : Parcelable.Creator<MyTicketsEventTicketPointerData> {

        override fun createFromParcel(source: Parcel) = with(source) {
            MyTicketsEventTicketPointerData(
                readInt() != 0,
                readParcelable(MyTicketsEventTicketPointerData::class.java.classLoader),
                if (readInt() != 0) parcelableCreator<EventTicketPointerDisplayInfo>().createFromParcel(this) else null,
                readString()!!,
                readParcelable(MyTicketsEventTicketPointerData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MyTicketsEventTicketPointerData?> =
            arrayOfNulls(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyTicketsEventTicketPointerData> = Creator()
    }
}
