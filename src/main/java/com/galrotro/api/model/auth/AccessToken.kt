/*
 * Wraps a token held as a ProtectedString, refuses an empty value at construction and hides it
 * from toString. Parcelling is left entirely to ProtectedString.
 */
package com.galrotro.api.model.auth

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.gson.isEmpty

data class AccessToken(
        val value: ProtectedString
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "[redacted]"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        value.writeToParcel(out, 0)
    }

    init {
        // This check runs for every instance, including those rebuilt by createFromParcel, so an
        // empty parcelled value throws IllegalArgumentException at that point.
        require(!value.isEmpty()) { "AccessToken value cannot be empty" }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<AccessToken> {
            override fun createFromParcel(parcel: Parcel): AccessToken {
                return AccessToken(ProtectedString.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AccessToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
