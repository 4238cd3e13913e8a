/*
 * Wraps a ThirdPartyFulfillment as a ticket group history entry; its fields go straight into the
 * parcel with no class name or marker first.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.TicketGroupHistory

data class TicketGroupHistoryThirdParty(
    @JvmField val data: ThirdPartyFulfillment
) : TicketGroupHistory() {
    override fun describeContents() = 0

    /**
     * Delegates to the fulfillment with flags 0, whatever flags the caller supplies.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = data.writeToParcel(parcel, 0)

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TicketGroupHistoryThirdParty> {
                // Reads through ThirdPartyFulfillment.CREATOR at once, so the bytes must match
                // what writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel) = TicketGroupHistoryThirdParty(
                    ThirdPartyFulfillment.CREATOR.createFromParcel(parcel)
                )
                override fun newArray(size: Int) = arrayOfNulls<TicketGroupHistoryThirdParty>(size)
            }
    }
}
