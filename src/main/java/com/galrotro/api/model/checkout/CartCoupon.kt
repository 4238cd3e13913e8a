/*
 * Carries a coupon code, its description and whether it can be removed, and moves them through a
 * Parcel in the order code, description, removable flag, with the flag stored as an int.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartCoupon(
    val code: String,
    val description: String,
    @SerializedName("is_removable") val isRemovable: Boolean = false
) : Parcelable {

    /**
     * Both strings are asserted non-null on read, matching the non-null fields, and the Boolean
     * comes back true for any nonzero int, mirroring the 1 or 0 that writeToParcel stores.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeInt(if (isRemovable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartCoupon> {
            override fun createFromParcel(parcel: Parcel): CartCoupon {
                return CartCoupon(parcel)
            }

            override fun newArray(size: Int): Array<CartCoupon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
