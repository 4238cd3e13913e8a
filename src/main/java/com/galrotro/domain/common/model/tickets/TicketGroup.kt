/*
 * Models one group of tickets with its event, counts, seating and display flags, and flattens it
 * into a Parcel field by field. Strings and the event go through writeString and writeParcelable,
 * and the tickets go as a typed list. Booleans go as 1 or 0 ints, and the nullable enum goes as a
 * presence flag followed by its name. CREATOR reads the same fields in the same order, so a field
 * added on one side must be added at the same place on the other.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.event.Event

/**
 * A group of the user's tickets for one event. Open so that TicketGroupWithHistory can add its
 * history. [event] is also set by the history screens when the group came without one.
 */
open class TicketGroup(
    @JvmField var id: String? = null,
    @JvmField var label: String? = null,
    @JvmField var tickets: List<Ticket> = listOf(),
    @JvmField var event: Event? = null,
    @SerializedName("ownership_quantity")
    @JvmField var ownershipQuantity: Int = 0,
    @SerializedName("total_quantity")
    @JvmField var totalQuantity: Int = 0,
    @SerializedName("display_method")
    @JvmField var displayMethod: DisplayMethod? = null,
    @SerializedName("electronic")
    @JvmField var isElectronic: Boolean = false,
    @JvmField var section: String? = null,
    @JvmField var row: String? = null,
    @SerializedName("ga")
    @JvmField var isGeneralAdmission: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel; the enum travels by name behind a 1/0 flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        // Read back through Ticket.CREATOR; if createTypedArrayList yields null, createFromParcel
        // substitutes an empty list so tickets stays non-null.
        dest.writeTypedList(tickets)
        dest.writeParcelable(event, flags)
        dest.writeInt(ownershipQuantity)
        dest.writeInt(totalQuantity)
        // For MOBILE_ONLY this writes 1 and then "MOBILE_ONLY". For null it writes only 0, and the
        // reader then skips the string read.
        displayMethod?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        // Any non-zero int reads back as true, so 1 and 0 are enough for both flags.
        dest.writeInt(if (isElectronic) 1 else 0)
        dest.writeString(section)
        dest.writeString(row)
        dest.writeInt(if (isGeneralAdmission) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroup> = object : Parcelable.Creator<TicketGroup> {
            // Kotlin evaluates these named arguments in the order they are written, which keeps
            // each read lined up with writeToParcel.
            override fun createFromParcel(source: Parcel): TicketGroup = TicketGroup(
                id = source.readString(),
                label = source.readString(),
                tickets = source.createTypedArrayList(Ticket.CREATOR) ?: listOf(),
                event = source.readParcelable(TicketGroup::class.java.classLoader),
                ownershipQuantity = source.readInt(),
                totalQuantity = source.readInt(),
                displayMethod = if (source.readInt() != 0) DisplayMethod.valueOf(source.readString()!!) else null,
                isElectronic = source.readInt() != 0,
                section = source.readString(),
                row = source.readString(),
                isGeneralAdmission = source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<TicketGroup?> = arrayOfNulls(size)
        }
    }
}
