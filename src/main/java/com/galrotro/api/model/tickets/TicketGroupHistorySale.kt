/*
 * Wraps a Sale as a ticket group history entry; parcelling writes the sale's fields directly, with
 * no class name or marker ahead of them.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.sales.Sale
import com.galrotro.domain.common.model.tickets.TicketGroupHistory

data class TicketGroupHistorySale(
    @JvmField val data: Sale
) : TicketGroupHistory() {
    override fun describeContents() = 0

    /**
     * Delegates to the sale with flags 0, whatever flags the caller supplies.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = data.writeToParcel(parcel, 0)

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TicketGroupHistorySale> {
                // Reads through Sale.CREATOR at once, so the parcel must hold exactly what
                // writeToParcel wrote at this position.
                override fun createFromParcel(parcel: Parcel) = TicketGroupHistorySale(
                    Sale.CREATOR.createFromParcel(parcel)
                )
                override fun newArray(size: Int) = arrayOfNulls<TicketGroupHistorySale>(size)
            }
    }
}
