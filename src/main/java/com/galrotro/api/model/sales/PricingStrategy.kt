/*
 * Describes how a ticket price is set: a pricing type, a per-ticket amount and a mode string. Gson
 * annotations name the fields for JSON, and the class is carried across Android Parcels.
 * writeToParcel and createFromParcel share one field order: type flag and name, then price, then
 * mode.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PricingStrategy(
        var type: PricingType?,
        @SerializedName("price_per_ticket")
        var pricePerTicket: BigDecimal?,
        @SerializedName("price_per_ticket_mode")
        var pricePerTicketMode: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type?.let {
            parcel.writeInt(1)
            // Writes name rather than toString, because PricingType overrides toString to return
            // its lowercase serialized name, which valueOf would not accept.
            parcel.writeString(it.name)
        } ?:
            parcel.writeInt(0)
        // writeSerializable accepts null and readSerializable then returns null, so a missing
        // price survives the round trip.
        parcel.writeSerializable(pricePerTicket)
        parcel.writeString(pricePerTicketMode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingStrategy> = object : Parcelable.Creator<PricingStrategy> {
            override fun createFromParcel(parcel: Parcel): PricingStrategy {
                return PricingStrategy(
                        if (parcel.readInt() != 0) {
                                    PricingType.valueOf(parcel.readString()!!)
                                } else {
                                    null
                                },
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PricingStrategy?> {
                return arrayOfNulls(size)
            }
        }
    }
}
