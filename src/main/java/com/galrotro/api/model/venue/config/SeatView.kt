/*
 * Parcelable wrapper around a single int field, written and read as one int. An instance built
 * with no arguments holds and parcels 0.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcel
import android.os.Parcelable

data class SeatView(var ignored: Int = 0) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ignored)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeatView> {
        override fun createFromParcel(parcel: Parcel): SeatView {
            return SeatView(parcel)
        }

        override fun newArray(size: Int): Array<SeatView?> {
            return arrayOfNulls(size)
        }
    }
}
