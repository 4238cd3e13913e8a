/*
 * Wraps a TicketIngestion as a ticket group history entry. Unlike the wrappers that call
 * data.writeToParcel, it uses writeParcelable, so the parcel stores the nested object's class name
 * before its fields and the reader resolves that class when reading.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.TicketGroupHistory
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion

data class TicketGroupHistoryTicketIngestion(
    @JvmField val data: TicketIngestion
) : TicketGroupHistory() {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The caller's flags are forwarded to the nested object here.
        parcel.writeParcelable(
            data,
            flags
        )
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TicketGroupHistoryTicketIngestion> {
                // This wrapper's class loader resolves the stored class name; the !! throws a
                // NullPointerException if the parcel yields a null parcelable.
                override fun createFromParcel(parcel: Parcel) = TicketGroupHistoryTicketIngestion(
                    parcel.readParcelable<TicketIngestion>(TicketGroupHistoryTicketIngestion::class.java.classLoader)!!
                )
                override fun newArray(size: Int) = arrayOfNulls<TicketGroupHistoryTicketIngestion>(size)
            }
    }
}
