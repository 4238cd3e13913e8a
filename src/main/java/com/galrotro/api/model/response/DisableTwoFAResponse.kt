/*
 * Wraps one deleted flag and carries it through a Parcel as an int.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

data class DisableTwoFAResponse(@JvmField var deleted: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0, to match the read below.
        parcel.writeInt(if (deleted) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisableTwoFAResponse> = object : Parcelable.Creator<DisableTwoFAResponse> {
            override fun createFromParcel(parcel: Parcel): DisableTwoFAResponse {
                // Any nonzero int reads as true, so 1 restores true and 0 restores false.
                return DisableTwoFAResponse(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<DisableTwoFAResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
