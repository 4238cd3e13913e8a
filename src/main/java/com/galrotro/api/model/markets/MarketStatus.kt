/*
 * Holds two market flags, which Gson reads from the listings_enabled and checkout_enabled JSON
 * keys, and parcels them as two ints in declaration order.
 */
package com.galrotro.api.model.markets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarketStatus(
    @SerializedName("listings_enabled")
    @JvmField var listingsEnabled: Boolean,
    @SerializedName("checkout_enabled")
    @JvmField var checkoutEnabled: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is stored as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        dest.writeInt(if (listingsEnabled) 1 else 0)
        dest.writeInt(if (checkoutEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketStatus> = object : Parcelable.Creator<MarketStatus> {
            override fun createFromParcel(source: Parcel): MarketStatus =
                MarketStatus(source.readInt() != 0, source.readInt() != 0)

            override fun newArray(size: Int): Array<MarketStatus?> = arrayOfNulls(size)
        }
    }
}
