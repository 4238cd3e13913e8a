package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable

/**
 * A group of the user's tickets for one event. Open so that TicketGroupWithHistory can add its
 * history; the parcel holds id, label, then the tickets.
 */
open class TicketGroup(
    @JvmField var id: String? = null,
    @JvmField var label: String? = null,
    @JvmField var tickets: List<Ticket> = listOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeTypedList(tickets)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroup> = object : Parcelable.Creator<TicketGroup> {
            override fun createFromParcel(source: Parcel): TicketGroup = TicketGroup(
                source.readString(),
                source.readString(),
                source.createTypedArrayList(Ticket.CREATOR) ?: listOf()
            )

            override fun newArray(size: Int): Array<TicketGroup?> = arrayOfNulls(size)
        }
    }
}
