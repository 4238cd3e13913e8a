/*
 * Holds a recommended price and whether producing it succeeded, and turns both into an Android
 * Parcel and back. createFromParcel must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PriceRecommendation(
    var status: PriceRecommendationStatus?,
    var price: BigDecimal?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 or 0 marks whether a status follows, so a null status reads back as null.
        // The enum's constant name is written, not its Gson name, because valueOf expects the
        // constant name.
        status?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?:
    parcel.writeInt(0)

        parcel.writeSerializable(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceRecommendation> = object : Parcelable.Creator<PriceRecommendation> {
            override fun createFromParcel(parcel: Parcel): PriceRecommendation {
                return PriceRecommendation(
                    if (parcel.readInt() != 0) {
                        PriceRecommendationStatus.valueOf(parcel.readString()!!)
                    } else {
                        null
                    },
                    parcel.readSerializable() as BigDecimal?)
            }

            override fun newArray(size: Int): Array<PriceRecommendation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
