/*
 * Holds the last four digits of a bank account, which Gson maps from the JSON key
 * account_number_last_four. It goes through a Parcel as one nullable string, so a missing value
 * round-trips as null.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankPayoutMethodFundingData(
    @SerializedName("account_number_last_four")
    var accountLastFour: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountLastFour)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BankPayoutMethodFundingData> = object : Parcelable.Creator<BankPayoutMethodFundingData> {
            override fun createFromParcel(source: Parcel): BankPayoutMethodFundingData {
                // The single string read here is the one written by writeToParcel, or null if null
                // was written.
                return BankPayoutMethodFundingData(source.readString())
            }

            override fun newArray(size: Int): Array<BankPayoutMethodFundingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
