/*
 * Wraps the list from the shipping_addresses JSON key. It parcels the list as a presence flag, a
 * count and then each ShippingAddress in order, and the constructor reads everything back in the
 * same sequence.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.ShippingAddress

data class ShippingAddressesResponse(

	@SerializedName("shipping_addresses")
    var shippingAddresses: List<ShippingAddress>? = mutableListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                mutableListOf<ShippingAddress>().apply {
                    repeat(parcel.readInt()){
                        add(ShippingAddress.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (shippingAddresses != null) {
            parcel.writeInt(1)
            parcel.writeInt(shippingAddresses!!.size)
            for (address in shippingAddresses!!) {
                address.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingAddressesResponse> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressesResponse {
            return ShippingAddressesResponse(parcel)
        }

        override fun newArray(size: Int): Array<ShippingAddressesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
