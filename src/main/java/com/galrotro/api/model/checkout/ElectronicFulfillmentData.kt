/*
 * Wraps an optional TicketGroup, named ticket_group in JSON, so that it can be sent through a
 * Parcel as a nested Parcelable.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.TicketGroup

data class ElectronicFulfillmentData(
    @SerializedName("ticket_group") var ticketGroup: TicketGroup?
) : Parcelable {
    /**
     * This class's class loader resolves the TicketGroup that writeParcelable stored along with
     * its class name; a null group is written as null and reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<TicketGroup>(ElectronicFulfillmentData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ticketGroup, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ElectronicFulfillmentData> {
            override fun createFromParcel(parcel: Parcel): ElectronicFulfillmentData {
                return ElectronicFulfillmentData(parcel)
            }

            override fun newArray(size: Int): Array<ElectronicFulfillmentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
