package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShippingFulfillmentData(

    /**
     * The carrier processing delivery of the package.
     */
    @JvmField
    var carrier: String?,

    /**
     * The [carrier]'s tracking number for the package.
     */
    @SerializedName("tracking_number")
    @JvmField
    var trackingNumber: String?,

    /**
     * The URL to the [carrier]'s tracking page for the package.
     */
    @SerializedName("tracking_url")
    @JvmField
    var trackingUrl: String?

) : Parcelable {
    override fun describeContents() = 0

    /**
     * The three strings are read back in this same order by CREATOR; changing one side requires
     * changing the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carrier)
        dest.writeString(trackingNumber)
        dest.writeString(trackingUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShippingFulfillmentData> {
            // Reads carrier, tracking number and tracking URL positionally, matching
            // writeToParcel.
            override fun createFromParcel(source: Parcel) = ShippingFulfillmentData(
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ShippingFulfillmentData?>(size)
        }
    }
}
