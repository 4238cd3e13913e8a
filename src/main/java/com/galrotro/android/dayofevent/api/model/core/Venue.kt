/*
 * Describes a venue with a name, required coordinates, optional address lines and an optional
 * structured Address, filled by Gson and passed between Android components as a Parcel. The parcel
 * layout is name, coordinates, address lines, then a 1/0 marker, with the Address fields following
 * only when the marker is 1. The reading constructor must follow that same sequence.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.LatLonLocation

data class Venue(
    val name: String?,
    val coordinates: LatLonLocation,
    @SerializedName(value = "address_lines")
    val addressLines: List<String>? = null,
    val address: Address? = null
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order; the !! throws if a null coordinate was parcelled,
     * which keeps coordinates non-null.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        parcel.readParcelable<LatLonLocation>(Venue::class.java.classLoader)!!,
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) {
            Address.CREATOR.createFromParcel(parcel)
        } else null
    )


    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(coordinates, flags)
        parcel.writeStringList(addressLines)
        if (address != null) {
            parcel.writeInt(1)
            // Writes the Address fields inline with no class name, so the reader calls
            // Address.CREATOR directly.
            address.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<Venue> {
        override fun createFromParcel(parcel: android.os.Parcel): Venue {
            return Venue(parcel)
        }

        override fun newArray(size: Int): Array<Venue?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Street address parts for a venue; Gson reads postalCode from postal_code and the other
     * fields from their own names.
     */
    data class Address(
        val city: String?,
        val state: String?,
        val street: String?,
        val country: String?,
        @SerializedName(value = "postal_code")
        val postalCode: String?
    ) : Parcelable {

        /**
         * Reads the five strings in the order city, state, street, country, postalCode, which
         * matches writeToParcel.
         */
        constructor(parcel: android.os.Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )


        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            parcel.writeString(city)
            parcel.writeString(state)
            parcel.writeString(street)
            parcel.writeString(country)
            parcel.writeString(postalCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : android.os.Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: android.os.Parcel): Address {
                return Address(parcel)
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
