/*
 * Carries a single int across a Parcel, written and read back as one value, so an instance
 * round-trips with its ignored field unchanged.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcel
import android.os.Parcelable

data class ViewFromSeat(var ignored: Int = 0) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ignored)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ViewFromSeat> {
        override fun createFromParcel(parcel: Parcel): ViewFromSeat {
            return ViewFromSeat(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ViewFromSeat?> {
            return arrayOfNulls(size)
        }
    }
}
