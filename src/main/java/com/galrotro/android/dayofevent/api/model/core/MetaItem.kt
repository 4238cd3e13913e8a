/*
 * Holds an optional value and label pair and parcels both as strings, value first, so the reader
 * must take them in the same order.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

data class MetaItem(
    val value: String?,
    val label: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it, so either field survives a round trip as
     * null without a presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaItem?> = object : Parcelable.Creator<MetaItem?> {
            override fun createFromParcel(parcel: Parcel): MetaItem {
                return MetaItem(
                    value = parcel.readString(),
                    label = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<MetaItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
