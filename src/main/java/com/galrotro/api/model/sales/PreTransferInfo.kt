/*
 * Carries four values that Gson fills from the JSON keys in the SerializedName annotations, and
 * moves them through an Android Parcel. writeToParcel and CREATOR.createFromParcel share no state
 * and depend only on order: each field is read back in the same sequence it was written. The price
 * and the seat selection may be null, so each is written in a form that can say "absent".
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PreTransferInfo(
    @SerializedName("verified_phone_required")
    var verifiedPhoneRequired: Boolean,
    @SerializedName("max_quantity")
    var maxQuantity: Int,
    @SerializedName("max_price_per_ticket")
    var maxPricePerTicket: BigDecimal?,
    @SerializedName("seat_selection")
    var seatSelection: SeatSelection?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the reader takes any nonzero int as true.
        parcel.writeInt(if (verifiedPhoneRequired) 1 else 0)
        parcel.writeInt(maxQuantity)
        // BigDecimal is Serializable, so a null price is written as null and read back as null by
        // the BigDecimal? cast.
        parcel.writeSerializable(maxPricePerTicket)
        // Presence flag, followed by the seat selection when there is one
        parcel.writeInt(if (seatSelection != null) 1 else 0)
        // The nested object is written inline with no class name, so the reader must call
        // SeatSelection.CREATOR itself, and only when the preceding flag is 1.
        seatSelection?.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<PreTransferInfo> {
        override fun createFromParcel(parcel: Parcel): PreTransferInfo {
            // Arguments are evaluated left to right, which matches the write order.
            return PreTransferInfo(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                 if (parcel.readInt() != 0) {
                    SeatSelection.CREATOR.createFromParcel(parcel)
                }
                else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<PreTransferInfo?> {
            return arrayOfNulls(size)
        }
    }
}
