/*
 * Bank-funded payout method. The constructor fixes the funding type to BANK, and only the optional
 * data payload is parcelled. An int flag comes first and tells the reader whether data follows.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

class BankPayoutMethodFunding(
    @JvmField var data: BankPayoutMethodFundingData? = null,
) : PayoutMethodFunding(PayoutMethodFundingType.BANK), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BankPayoutMethodFunding{data=$data}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag must come before the payload, because createFromParcel reads it first to decide
        // whether to read data at all.
        parcel.writeInt(if (data != null) 1 else 0)
        data?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<BankPayoutMethodFunding> {
        override fun createFromParcel(`in`: Parcel): BankPayoutMethodFunding {
            // Rebuilding through the constructor sets type back to BANK, which is why type itself
            // is never written.
            return BankPayoutMethodFunding(if (`in`.readInt() != 0) BankPayoutMethodFundingData.CREATOR.createFromParcel(`in`) else null)
        }

        override fun newArray(i: Int): Array<BankPayoutMethodFunding?> {
            return arrayOfNulls(i)
        }
    }
}
