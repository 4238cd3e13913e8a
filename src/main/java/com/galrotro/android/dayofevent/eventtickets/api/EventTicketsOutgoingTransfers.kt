/*
 * Models a list of outgoing ticket transfers plus a header, filled from JSON through the Gson
 * field names and passed between Android components as Parcelables. Each Transfer implements
 * ListingTransferData, and makeCopy lets shared code swap its actions while keeping the other
 * fields. The outer writer writes each Transfer inline through that Transfer's own writeToParcel.
 * The outer Parcel constructor reads them back with Transfer.CREATOR. Because of this, the field
 * order in every writer must match its reader exactly.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.TicketMeta

data class EventTicketsOutgoingTransfers(
    val data: List<Transfer>? = null,
    val header: String? = null
) : Parcelable {
    data class Transfer(
        override val header: String? = null,
        @SerializedName("transfer_id")
        override val id: String,
        @SerializedName("ticket_meta")
        override val ticketMeta: List<TicketMeta>? = null,
        override val actions: List<ListingTransferData.Action>? = null,
        override val total: CurrencyValue? = null,
        override val description: String? = null
    ) : Parcelable, ListingTransferData {
        /**
         * A Transfer has no ticket group, so this interface property always returns null.
         */
        override val ticketGroupId: String?
            get() = null

        /**
         * Returns a data-class copy in which only actions is replaced, typed as the interface.
         */
        override fun makeCopy(updatedActions: List<ListingTransferData.Action>?): ListingTransferData {
            return copy(actions = updatedActions)
        }

        // Each list is preceded by a presence flag and then its size
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() != 0) {
                // List(n) runs the lambda n times in order, so the items come back in the order
                // they were written; a written size of 0 gives an empty list, not null.
                List(parcel.readInt()) {
                    // The cast throws if readParcelable yields null for an entry.
                    parcel.readParcelable<TicketMeta>(Transfer::class.java.classLoader) as TicketMeta
                }
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                // Actions are read straight through their CREATOR with no class name, matching the
                // direct writeToParcel call in the writer.
                List(parcel.readInt()) { ListingTransferData.Action.CREATOR.createFromParcel(parcel) }
            } else {
                null
            },
            parcel.readParcelable(Transfer::class.java.classLoader),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(header)
            // The reader asserts id with !!, so a null here would make reading fail.
            parcel.writeString(id)
            if (ticketMeta != null) {
                parcel.writeInt(1)
                parcel.writeInt(ticketMeta.size)
                for (meta in ticketMeta) {
                    // writeParcelable also writes the class name, which is why the reader uses
                    // readParcelable with the Transfer class loader.
                    parcel.writeParcelable(meta, flags)
                }
            } else {
                parcel.writeInt(0)
            }
            if (actions != null) {
                parcel.writeInt(1)
                parcel.writeInt(actions.size)
                for (action in actions) {
                    action.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
            // writeParcelable accepts a null total, and readParcelable returns it as null.
            parcel.writeParcelable(total, flags)
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Transfer> {
            override fun createFromParcel(parcel: Parcel): Transfer {
                return Transfer(parcel)
            }

            override fun newArray(size: Int): Array<Transfer?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // For example, two transfers are stored as 1, 2, then each transfer's fields back to
            // back.
            List(parcel.readInt()) { Transfer.CREATOR.createFromParcel(parcel) }
        } else {
            null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (transfer in data) {
                // The transfer is written inline without a class name, so the reader must use
                // Transfer.CREATOR rather than readParcelable.
                transfer.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(header)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventTicketsOutgoingTransfers> {
        override fun createFromParcel(parcel: Parcel): EventTicketsOutgoingTransfers {
            return EventTicketsOutgoingTransfers(parcel)
        }

        override fun newArray(size: Int): Array<EventTicketsOutgoingTransfers?> {
            return arrayOfNulls(size)
        }
    }
}
