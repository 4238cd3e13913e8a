/*
 * Holds an event response with its header and ticket groups, mapped by Gson from JSON, and lets
 * Android pass it between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order: meta, header, event, then ticket groups. An int
 * flag comes before the header and before the list.
 */
package com.galrotro.android.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.response.meta.Meta
import com.galrotro.domain.common.model.tickets.TicketGroup

data class TransfersEventResponse(
    val meta: Meta?,
    val header: Header?,
    val event: Event?,
    @SerializedName("ticket_groups") val ticketGroups: List<TicketGroup>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersEventResponse> = object : Parcelable.Creator<TransfersEventResponse> {
            // Parcelled entries may be null; they are kept as read.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = TransfersEventResponse(
                parcel.readParcelable(TransfersEventResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(TransfersEventResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null else ArrayList<TicketGroup?>().apply {
                    // Reads the count that writeToParcel wrote, then that many entries. A count of
                    // 0 gives an empty list, not null, since the flag before it was 1.
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(TransfersEventResponse::class.java.classLoader))
                    }
                } as List<TicketGroup>
            )

            override fun newArray(size: Int): Array<TransfersEventResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Header is written inline by its own writeToParcel, with no class name. The reader must
     * therefore call Header.CREATOR directly rather than readParcelable.
     */
    data class Header(
        val primary: String?,
        val secondary: String?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Header> = object : Parcelable.Creator<Header> {
                override fun createFromParcel(parcel: Parcel) = Header(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<Header?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0
        /**
         * Either string may be null; createFromParcel reads them back in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(primary)
            parcel.writeString(secondary)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        // The reader checks this 1 or 0 to decide whether any header fields follow.
        if (header != null) {
            parcel.writeInt(1)
            header.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(event, flags)
        // For two groups this writes 1, 2, then two parcelables; for null it writes a single 0 and
        // nothing more.
        if (ticketGroups != null) {
            parcel.writeInt(1)
            parcel.writeInt(ticketGroups.size)
            ticketGroups.forEach { parcel.writeParcelable(it, flags) }
        } else {
            parcel.writeInt(0)
        }
    }
}
