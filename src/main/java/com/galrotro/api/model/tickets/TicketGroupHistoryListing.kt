/*
 * Wraps a MarketplaceListing as a ticket group history entry and parcels it by writing the
 * listing's own fields directly, with no class name or marker ahead of them.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.domain.common.model.tickets.TicketGroupHistory

data class TicketGroupHistoryListing(
    @JvmField val data: MarketplaceListing
) : TicketGroupHistory() {
    override fun describeContents() = 0

    /**
     * Passes 0 instead of flags, so the listing is written the same way whatever flags the caller
     * gives.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = data.writeToParcel(parcel, 0)

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TicketGroupHistoryListing> {
                // Reads through MarketplaceListing.CREATOR at once, so the bytes here must be
                // exactly those writeToParcel produced.
                override fun createFromParcel(parcel: Parcel) = TicketGroupHistoryListing(
                    MarketplaceListing.CREATOR.createFromParcel(parcel)
                )
                override fun newArray(size: Int) = arrayOfNulls<TicketGroupHistoryListing>(size)
            }
    }
}
