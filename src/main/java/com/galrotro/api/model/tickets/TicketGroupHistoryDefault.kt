/*
 * Parcelable history entry that carries no data of its own. Writing stores only an int marker, and
 * the CREATOR turns that marker back into a fresh instance or null.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.TicketGroupHistory

class TicketGroupHistoryDefault: TicketGroupHistory() {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Marker 1 is the only content written. createFromParcel treats any nonzero int as
        // present, so this always reads back as a new instance.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TicketGroupHistoryDefault> {
                override fun createFromParcel(parcel: Parcel): TicketGroupHistoryDefault? {
                    val nonNull = parcel.readInt()

                    // A 0 at this parcel position yields null rather than an object, e.g. a parcel
                    // holding 0 here gives no entry.
                    return if (nonNull != 0) {
                        TicketGroupHistoryDefault()
                    } else {
                        null
                    }
                }
                override fun newArray(size: Int): Array<TicketGroupHistoryDefault?> = arrayOfNulls(size)
            }
    }
}
