/*
 * Holds the phone number sent under the mobile_phone key as funding data. It is parcelled as one
 * nullable string, so a null phone comes back as null after a parcel round trip.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhonePayoutMethodFundingData(
        @SerializedName("mobile_phone")
        var phone: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<PhonePayoutMethodFundingData> {
        override fun createFromParcel(parcel: Parcel) = PhonePayoutMethodFundingData(
                parcel.readString())

        override fun newArray(size: Int): Array<PhonePayoutMethodFundingData?> = arrayOfNulls(size)
    }
}
