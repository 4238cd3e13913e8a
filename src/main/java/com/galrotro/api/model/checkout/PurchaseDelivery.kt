/*
 * Holds one delivery option of a checkout purchase and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the CREATOR reads them back in
 * that same order, so the two must change together. The nested delivery data is written through
 * its own writeToParcel after a presence flag.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class PurchaseDelivery(
    @JvmField var id: Long = 0,
    @JvmField var type: String? = null,
    @JvmField var name: String? = null,
    @JvmField var description: String? = null,
    @JvmField var title: String? = null,
    @JvmField var price: BigDecimal? = null,
    @JvmField var data: PurchaseDeliveryData? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseDelivery> = object : Parcelable.Creator<PurchaseDelivery> {
            // Arguments follow constructor order, which matches the write order: the id, four
            // strings, the price, then the flag-guarded data.
            override fun createFromParcel(source: Parcel): PurchaseDelivery = PurchaseDelivery(
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readSerializable() as BigDecimal?,
                if (0 != source.readInt()) PurchaseDeliveryData.CREATOR.createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<PurchaseDelivery?> = arrayOfNulls(size)
        }

        const val DELIVERY_TYPE_ELECTRONIC = "electronic"
        const val DELIVERY_TYPE_SHIP = "ship"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(title)
        // BigDecimal goes through Java serialization, and a null price comes back as null through
        // the cast to BigDecimal?.
        dest.writeSerializable(price)
        // The 1 or 0 flag tells the reader whether a nested object follows, because the Parcel has
        // no other marker for null.
        if (data != null) {
            dest.writeInt(1)
            data!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
