/*
 * Holds a nullable type and details string pair and moves it through an Android Parcel, where the
 * Parcel constructor reads the two strings back in the same order writeToParcel writes them.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

data class AndroidPayInstrumentInfo(
    var type: String? = null,
    var details: String? = null
) : Parcelable {
    /**
     * Read order must match writeToParcel, type first and then details; swapping either side would
     * swap the two fields on read, and a null written there reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(details)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AndroidPayInstrumentInfo> {
            override fun createFromParcel(parcel: Parcel): AndroidPayInstrumentInfo {
                return AndroidPayInstrumentInfo(parcel)
            }

            override fun newArray(size: Int): Array<AndroidPayInstrumentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
