/*
 * Wraps one optional ShippingAddress, mapped from the shipping_address JSON key. It parcels the
 * address as a presence flag, followed by the address itself when there is one.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.ShippingAddress

data class ShippingAddressResponse(

	@SerializedName("shipping_address")
    var shippingAddress: ShippingAddress? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) (ShippingAddress.CREATOR.createFromParcel(parcel)) else null)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag must come before the address so the reader knows whether one follows. A null
        // address writes only a single 0.
        if (shippingAddress != null) {
            parcel.writeInt(1)
            shippingAddress!!.writeToParcel(parcel, 0)
        }
        else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingAddressResponse> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressResponse {
            return ShippingAddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<ShippingAddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
