/*
 * Holds a postal address for a payout method, read from JSON by Gson (postalCode comes from the
 * "zip" key) and flattened into a Parcel as six nullable strings.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayoutMethodAddress(
    var address1: String? = null,
    var address2: String? = null,
    var state: String? = null,
    @SerializedName("zip")
    var postalCode: String? = null,
    var city: String? = null,
    val country: String? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethodAddress> = object : Parcelable.Creator<PayoutMethodAddress> {
            // Reads the six strings in the same order writeToParcel writes them; a null written by
            // writeString comes back as null, so no presence markers are needed.
            override fun createFromParcel(source: Parcel): PayoutMethodAddress = PayoutMethodAddress(
                address1 = source.readString(),
                address2 = source.readString(),
                state = source.readString(),
                postalCode = source.readString(),
                city = source.readString(),
                country = source.readString(),
            )

            override fun newArray(size: Int): Array<PayoutMethodAddress?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The order here is the contract with createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(address1)
        writeString(address2)
        writeString(state)
        writeString(postalCode)
        writeString(city)
        writeString(country)
    }
}
