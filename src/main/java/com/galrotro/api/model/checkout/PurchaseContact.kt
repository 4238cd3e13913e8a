/*
 * Holds an optional email and phone for a purchase and parcels them as two strings, with email
 * first, which CREATOR reads back in that same order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * The contact information to attach to a purchase.
 */
data class PurchaseContact(@JvmField var email: String? = null, @JvmField var phone: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(phone)
    }

    /**
     * Builds a new instance holding the same two strings, so later edits to either object's
     * mutable fields do not affect the other.
     */
    fun makeCopy(): PurchaseContact {
        return PurchaseContact(email = email, phone = phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseContact> = object : Parcelable.Creator<PurchaseContact> {
            override fun createFromParcel(source: Parcel): PurchaseContact =
                    PurchaseContact(email = source.readString(), phone = source.readString())


            override fun newArray(size: Int): Array<PurchaseContact?> = arrayOfNulls(size)
        }
    }
}
