/*
 * Models one completed ticket sale: its amounts, quantity, payout, event, ticket group and a user
 * id. Fields map from JSON through Gson names and are copied into and out of an Android Parcel.
 * writeToParcel and createFromParcel walk the same ten fields in the same order, so adding or
 * reordering a property means changing both.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.math.BigDecimal
import java.util.Date

data class Sale(
        var id: String?,
        @SerializedName("created_at")
        var createdAt: Date?,
        @SerializedName("price_per_ticket")
        var pricePerTicket: BigDecimal?,
        @SerializedName("total_fees")
        var totalFees: BigDecimal?,
        var total: BigDecimal?,
        var quantity: Int,
        var payout: Payout?,
        var event: Event?,
        @SerializedName("ticket_group")
        var ticketGroup: TicketGroup?,
        @SerializedName("user_id")
        var userId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Date and BigDecimal values go through Java serialization, which handles null, so each
        // nullable value is read back with a nullable cast.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(pricePerTicket)
        parcel.writeSerializable(totalFees)
        parcel.writeSerializable(total)
        // quantity and userId are non-null Ints, so they are written raw with no presence flag.
        parcel.writeInt(quantity)
        // Payout is nested inline behind a 1 or 0 flag and read back with Payout.CREATOR. Event
        // and ticketGroup instead use writeParcelable, which stores their class and needs a class
        // loader when read.
        payout?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?:
        parcel.writeInt(0)
        parcel.writeParcelable(event, flags)
        parcel.writeParcelable(ticketGroup, flags)
        parcel.writeInt(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sale> = object : Parcelable.Creator<Sale> {
            override fun createFromParcel(parcel: Parcel): Sale {
                return Sale(
                        parcel.readString(),
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readInt(),
                        if (parcel.readInt() != 0) {
                            Payout.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        },
                        parcel.readParcelable(Sale::class.java.classLoader),
                        parcel.readParcelable(Sale::class.java.classLoader),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Sale?> {
                return arrayOfNulls(size)
            }
        }
    }
}
