/*
 * Wraps a Transfer as a ticket group history entry. It writes through writeParcelable, so the
 * parcel holds the Transfer's class name ahead of its fields, and reading resolves that class.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.TicketGroupHistory
import com.galrotro.domain.common.model.transfers.Transfer

data class TicketGroupHistoryTransfer(
    @JvmField val data: Transfer
) : TicketGroupHistory() {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The caller's flags are passed on to the Transfer.
        parcel.writeParcelable(
            data,
            flags
        )
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TicketGroupHistoryTransfer> {
                // This wrapper's class loader resolves the stored class name; the !! throws a
                // NullPointerException if a null parcelable comes back.
                override fun createFromParcel(parcel: Parcel) = TicketGroupHistoryTransfer(
                    parcel.readParcelable<Transfer>(TicketGroupHistoryTransfer::class.java.classLoader)!!
                )
                override fun newArray(size: Int) = arrayOfNulls<TicketGroupHistoryTransfer>(size)
            }
    }
}
