/*
 * Holds two optional strings, ifa and ifv, and passes them through a Parcel, with the Parcel
 * constructor reading them back in the order writeToParcel writes them.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

data class Client(
    val ifa: String? = null,
    val ifv: String? = null
) : Parcelable {

    /**
     * Read order must match writeToParcel, ifa then ifv; a null written there reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ifa)
        parcel.writeString(ifv)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Client> {
            override fun createFromParcel(parcel: Parcel): Client {
                return Client(parcel)
            }

            override fun newArray(size: Int): Array<Client?> {
                return arrayOfNulls(size)
            }
        }
    }
}
