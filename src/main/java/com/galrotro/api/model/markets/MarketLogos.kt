/*
 * Carries four nullable logo strings for a market and parcels them by position: writeToParcel
 * emits web, android, retina, retina_sm, and CREATOR reads them back in that order into the
 * constructor.
 */
package com.galrotro.api.model.markets

import android.os.Parcel
import android.os.Parcelable

data class MarketLogos(
    @JvmField var web: String?,
    @JvmField var android: String?,
    @JvmField var retina: String?,
    @JvmField var retina_sm: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(web)
        dest.writeString(android)
        dest.writeString(retina)
        dest.writeString(retina_sm)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketLogos> = object : Parcelable.Creator<MarketLogos> {
            // Kotlin evaluates constructor arguments left to right, so each readString lands in
            // the parameter that matches the write order.
            override fun createFromParcel(source: Parcel): MarketLogos = MarketLogos(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<MarketLogos?> = arrayOfNulls(size)
        }
    }
}
