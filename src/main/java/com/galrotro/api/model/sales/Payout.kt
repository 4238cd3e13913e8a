/*
 * Holds an optional status, amount and method, and parcels each of them so that null survives the
 * round trip.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Payout(
        var status: PayoutStatus?,
        var amount: BigDecimal?,
        var method: PayoutMethod?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written by its constant name behind a 1/0 flag and mapped back with valueOf,
        // so renaming a PayoutStatus constant stops parcels written with the old name from being
        // read.
        if (status != null) {
            dest.writeInt(1)
            dest.writeString(status!!.name)
        } else {
            dest.writeInt(0)
        }
        // writeSerializable handles null itself, so amount needs no flag and reads back as null
        // through the nullable cast.
        dest.writeSerializable(amount)
        if (method != null) {
            dest.writeInt(1)
            method!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Payout> {
        override fun createFromParcel(source: Parcel): Payout = Payout(
                source.readInt().let {
                    if (it == 0) null else PayoutStatus.valueOf(source.readString()!!)
                },
                source.readSerializable() as BigDecimal?,
                source.readInt().let {
                    if (it == 0) null else PayoutMethod.CREATOR.createFromParcel(source)
                }
        )

        override fun newArray(size: Int) = arrayOfNulls<Payout>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Payout> = Creator()
    }
}
