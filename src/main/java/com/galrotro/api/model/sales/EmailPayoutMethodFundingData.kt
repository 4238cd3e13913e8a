/*
 * Holds the email address behind an email-based payout method. It round-trips through a Parcel as
 * one nullable string, and a null email stays null.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

data class EmailPayoutMethodFundingData(
        var email: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EmailPayoutMethodFundingData> = object : Parcelable.Creator<EmailPayoutMethodFundingData> {
            override fun createFromParcel(source: Parcel): EmailPayoutMethodFundingData {
                // Reads back the one string that writeToParcel wrote.
                return EmailPayoutMethodFundingData(source.readString())
            }

            override fun newArray(size: Int): Array<EmailPayoutMethodFundingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
