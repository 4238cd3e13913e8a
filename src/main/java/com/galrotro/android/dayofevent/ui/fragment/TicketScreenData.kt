/*
 * Holds one ticket group's display data for a ticket screen and carries it across Android Parcel
 * boundaries. The secondary constructor builds it from an EventTicketsResponse, taking the
 * schedule, event id, an image and a title from the response. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: group id, ticket count then tickets,
 * schedule, title, image url, event id, then a 0/1 flag for ticketMeta followed by its count and
 * items.
 */
package com.galrotro.android.dayofevent.ui.fragment

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.TicketMeta

data class TicketScreenData(
    val ticketGroupId: String = "",
    val tickets: List<EventTicket> = emptyList(),
    val schedule: Schedule? = null,
    val eventTitle: TitleMetadata? = null,
    val imageUrl: String? = null,
    val eventId: String = "",
    val ticketMeta: List<TicketMeta>? = null,
) : Parcelable {
    /**
     * A null tickets argument becomes an empty list. The title uses the full title and falls back
     * to the short title when the full one is null.
     */
    constructor(parent: EventTicketsResponse, ticketGroupId: String, tickets: List<EventTicket>? = null, ticketMeta: List<TicketMeta>? = null) : this(
        ticketGroupId = ticketGroupId,
        tickets = tickets ?: emptyList(),
        schedule = parent.schedule,
        eventTitle = parent.displayInfo?.title ?: parent.displayInfo?.shortTitle,
        imageUrl = parent.displayInfo?.images?.performerWithFallback(),
        eventId = parent.eventId,
        ticketMeta = ticketMeta
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(ticketGroupId)
        // The count prefix tells createFromParcel how many tickets to read, so an empty list
        // writes only 0.
        parcel.writeInt(tickets.size)
        tickets.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeParcelable(schedule, flags)
        parcel.writeParcelable(eventTitle, flags)
        parcel.writeString(imageUrl)
        parcel.writeString(eventId)
        // The flag keeps null apart from an empty list: null writes just 0, while an empty list
        // writes 1 then 0 and reads back as an empty list.
        if (ticketMeta != null) {
            parcel.writeInt(1)
            parcel.writeInt(ticketMeta.size)
            ticketMeta.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TicketScreenData> {
        override fun createFromParcel(parcel: Parcel): TicketScreenData {
            return TicketScreenData(
                ticketGroupId = parcel.readString()!!,
                tickets = (0 until parcel.readInt()).map {
                    // Each ticket is read with this class's class loader, and the non-null
                    // assertion throws if a null entry comes back.
                    parcel.readParcelable<EventTicket>(
                        TicketScreenData::class.java.classLoader
                    )!!
                },
                schedule = parcel.readParcelable(TicketScreenData::class.java.classLoader),
                eventTitle = parcel.readParcelable(TicketScreenData::class.java.classLoader),
                imageUrl = parcel.readString(),
                eventId = parcel.readString()!!,
                ticketMeta = if (parcel.readInt() != 0) {
                    (0 until parcel.readInt()).map {
                        parcel.readParcelable<TicketMeta>(
                            TicketScreenData::class.java.classLoader
                        )!!
                    } as ArrayList<TicketMeta>
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<TicketScreenData?> {
            // Every slot starts as null, as the Parcelable.Creator contract allows.
            return arrayOfNulls(size)
        }
    }
}
