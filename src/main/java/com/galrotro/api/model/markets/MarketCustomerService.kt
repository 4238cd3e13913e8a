/*
 * Holds five nullable text fields for a market's customer service and passes them between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, because the parcel stores values by position and carries no names.
 */
package com.galrotro.api.model.markets

import android.os.Parcel
import android.os.Parcelable

data class MarketCustomerService(
    @JvmField var checkout_explanation: String?,
    @JvmField var phone: String?,
    @JvmField var link: String?,
    @JvmField var email: String?,
    @JvmField var tos_link: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes checkout_explanation, phone, link, email, tos_link in that order, so adding or
     * reordering a field means changing the reader to match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(checkout_explanation)
        dest.writeString(phone)
        dest.writeString(link)
        dest.writeString(email)
        dest.writeString(tos_link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketCustomerService> = object : Parcelable.Creator<MarketCustomerService> {
            override fun createFromParcel(source: Parcel): MarketCustomerService =
                MarketCustomerService(source.readString(), source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<MarketCustomerService?> = arrayOfNulls(size)
        }
    }
}
