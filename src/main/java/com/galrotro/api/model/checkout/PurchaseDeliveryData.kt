/*
 * Carries the address part of a delivery, which may be a full shipping address, its id, both or
 * neither, and parcels them. Each field is written as a 1/0 presence flag, followed by the value
 * only when it is present, and createFromParcel reads each flag and then its value in the same
 * order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PurchaseDeliveryData(
    @JvmField @SerializedName("shipping_address") var shippingAddress: ShippingAddress? = null,
    @JvmField @SerializedName("shipping_address_id") var shippingAddressId: Long? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseDeliveryData> = object : Parcelable.Creator<PurchaseDeliveryData> {
            override fun createFromParcel(source: Parcel): PurchaseDeliveryData = PurchaseDeliveryData(
                if (0 != source.readInt()) ShippingAddress.CREATOR.createFromParcel(source) else null,
                if (0 != source.readInt()) source.readLong() else null
            )

            override fun newArray(size: Int): Array<PurchaseDeliveryData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (shippingAddress != null) {
            dest.writeInt(1)
            shippingAddress!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (shippingAddressId != null) {
            dest.writeInt(1)
            dest.writeLong(shippingAddressId!!)
        } else {
            dest.writeInt(0)
        }
    }
}
