package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of a trending discovery item. It holds no fields that the app reads, so the parcel
 * carries only a presence marker.
 */
class TrendingItemData : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Placeholder so the parcel is not empty; createFromParcel must read it back to stay
        // aligned.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrendingItemData> = object : Parcelable.Creator<TrendingItemData> {
            override fun createFromParcel(source: Parcel): TrendingItemData {
                // Consumes the marker written above; its value is ignored.
                source.readInt()
                return TrendingItemData()
            }

            override fun newArray(size: Int): Array<TrendingItemData?> = arrayOfNulls(size)
        }
    }
}
