/*
 * Wraps a string so toString prints a redaction marker, while equality, hashing and Parcel round
 * trips still use the real text.
 */
package com.galrotro.api.gson

import android.os.Parcel
import android.os.Parcelable

data class ProtectedString(val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "[redacted]"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ProtectedString> {
        override fun createFromParcel(parcel: Parcel): ProtectedString {
            // The non-null assertion holds because writeToParcel always writes value, which is
            // non-null.
            return ProtectedString(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProtectedString?> {
            return arrayOfNulls(size)
        }
    }
}
