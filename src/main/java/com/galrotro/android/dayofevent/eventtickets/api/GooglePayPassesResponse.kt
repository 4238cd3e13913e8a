/*
 * Holds the Google Pay passes reply that Gson fills from solo_urls and multi_url, and makes it
 * Parcelable so it can travel between Android components. writeToParcel and the Parcel constructor
 * must use the same order: the map size, then the key/value pairs, then multiUrl.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class GooglePayPassesResponse(
    @SerializedName("solo_urls")
    val soloUrls: Map<String, String>,
    @SerializedName("multi_url")
    val multiUrl: String
) : Parcelable {
    // The map is written as its size followed by key/value string pairs
    constructor(parcel: Parcel) : this(
        LinkedHashMap<String, String>().apply {
            // The count drops by one per pair, so a size of 0 gives an empty map; LinkedHashMap
            // keeps the order the pairs were written in.
            var count = parcel.readInt()
            while (count != 0) {
                // Keys and values are asserted non-null, so a null string in the parcel throws.
                put(parcel.readString()!!, parcel.readString()!!)
                count--
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(soloUrls.size)
        for ((key, value) in soloUrls) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeString(multiUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GooglePayPassesResponse> {
        override fun createFromParcel(parcel: Parcel): GooglePayPassesResponse {
            return GooglePayPassesResponse(parcel)
        }

        override fun newArray(size: Int): Array<GooglePayPassesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
