/*
 * A shipping address that Gson maps to JSON keys such as zip, default and first_name, and that
 * travels between Android components as a Parcel. isSaved reports whether the address carries an
 * id. The parcel methods write and read all eleven fields in declaration order. country is marked
 * SerializeExclude but is still written to and read from the parcel.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.exclusion.SerializeExclude

data class ShippingAddress(
    @JvmField
    var id: Long? = null,
    @SerializedName("default")
    @JvmField
    var isDefault: Boolean? = null,
    @SerializedName("first_name")
    @JvmField
    var firstName: String? = null,
    @SerializedName("last_name")
    @JvmField
    var lastName: String? = null,
    @JvmField
    var address1: String? = null,
    @JvmField
    var address2: String? = null,
    @JvmField
    var city: String? = null,
    @JvmField
    var state: String? = null,
    @SerializedName("zip")
    @JvmField
    var postalCode: String? = null,
    @SerializeExclude
    @JvmField
    var country: String? = null,
    @JvmField
    var phone: String? = null
) : Parcelable {

    /**
     * Any non-null id counts, including 0; no other field is checked.
     */
    fun isSaved(): Boolean {
        return id != null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * id and isDefault each get a 1/0 presence flag first. isDefault true writes 1 then 1, false
     * writes 1 then 0, and null writes only 0. The nine strings use writeString, which carries
     * null itself, and must be read back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        isDefault?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)

        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        dest.writeString(country)
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShippingAddress> {
            // Positional arguments follow declaration order from id to phone, matching the order
            // writeToParcel uses.
            override fun createFromParcel(source: Parcel) = ShippingAddress(
                if (source.readInt() != 0) source.readLong() else null,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ShippingAddress?>(size)
        }
    }
}
