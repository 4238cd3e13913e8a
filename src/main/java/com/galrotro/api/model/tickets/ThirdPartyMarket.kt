/*
 * Holds a market's nullable id and name, parcelled as two strings written and read in the same
 * order; ThirdPartyFulfillment embeds it after a presence marker.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable

data class ThirdPartyMarket(
        @JvmField
        var id: String?,
        @JvmField
        var name: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ThirdPartyMarket> {
        override fun createFromParcel(`in`: Parcel): ThirdPartyMarket {
            return ThirdPartyMarket(`in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<ThirdPartyMarket?> = arrayOfNulls(size)
    }
}
