/*
 * Holds a transfer request body: a recipient given by id, email or phone, plus ticket ids, a
 * quantity and a price per ticket, each with a Gson key. TransferRequestBuilder creates it after
 * checking the recipient and the quantity. The parcel layout is a flag plus a long id, two
 * strings, a string list, a flag plus an int quantity, and a serialized BigDecimal. The Creator
 * reads these back in the same order.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TransferRequest(
    @JvmField
    @SerializedName("recipient_id")
    val recipientId: Long?,
    @JvmField
    @SerializedName("recipient_email")
    val recipientEmail: String?,
    @JvmField
    @SerializedName("recipient_mobile_phone")
    val recipientPhone: String?,
    @JvmField
    @SerializedName("ticket_ids")
    val ticketIds: List<String>?,
    @JvmField
    @SerializedName("quantity")
    val quantity: Int?,
    @JvmField
    @SerializedName("price_per_ticket")
    val pricePerTicket: BigDecimal?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Long has no direct parcel form, so a 1 flag precedes the value and 0 stands
        // alone for null. An id of 42 writes 1 then 42, while null writes only 0.
        if (recipientId != null) {
            dest.writeInt(1)
            dest.writeLong(recipientId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(recipientEmail)
        dest.writeString(recipientPhone)
        // writeStringList accepts null, and createStringArrayList reads back either null or an
        // ArrayList.
        dest.writeStringList(ticketIds)
        if (quantity != null) {
            dest.writeInt(1)
            dest.writeInt(quantity)
        } else {
            dest.writeInt(0)
        }
        // BigDecimal is written through Java serialization, and null round-trips as null.
        dest.writeSerializable(pricePerTicket)
    }

    class Creator : Parcelable.Creator<TransferRequest> {
        override fun createFromParcel(source: Parcel):
            TransferRequest {
            // Named arguments are evaluated in the order listed, which keeps the reads aligned
            // with the write order.
            return TransferRequest(
                recipientId = if (source.readInt() != 0) source.readLong() else null,
                recipientEmail = source.readString(),
                recipientPhone = source.readString(),
                ticketIds = source.createStringArrayList(),
                quantity = if (source.readInt() != 0) source.readInt() else null,
                pricePerTicket = source.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<TransferRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferRequest> = Creator()
    }
}
