/*
 * Wraps a Purchase as a ticket group history entry; parcelling writes the purchase's fields
 * directly, with no class name or marker ahead of them.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.domain.common.model.tickets.TicketGroupHistory

data class TicketGroupHistoryPurchase(
    val data: Purchase
) : TicketGroupHistory() {
    override fun describeContents() = 0

    /**
     * Delegates to the purchase with flags 0, whatever flags the caller supplies.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = data.writeToParcel(parcel, 0)

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TicketGroupHistoryPurchase> {
                // Reads through Purchase.CREATOR at once, so the parcel must hold exactly what
                // writeToParcel wrote at this position.
                override fun createFromParcel(parcel: Parcel) = TicketGroupHistoryPurchase(
                    Purchase.CREATOR.createFromParcel(parcel)
                )
                override fun newArray(size: Int) = arrayOfNulls<TicketGroupHistoryPurchase>(size)
            }
    }
}
