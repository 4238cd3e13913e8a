/*
 * Phone-funded payout method. Its type is fixed to PHONE at construction, and its parcel holds a
 * presence flag followed by the data payload, which is written only when the flag is 1.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

class PhonePayoutMethodFunding(
    @JvmField var data: PhonePayoutMethodFundingData? = null,
) : PayoutMethodFunding(PayoutMethodFundingType.PHONE), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PhonePayoutMethodFunding{data=$data}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (data != null) 1 else 0)
        // Writing the payload straight after the flag keeps the layout that createFromParcel reads
        // back in the same order.
        data?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PhonePayoutMethodFunding> {
        override fun createFromParcel(`in`: Parcel): PhonePayoutMethodFunding {
            // The type is restored by the constructor as PHONE rather than read from the parcel.
            return PhonePayoutMethodFunding(if (`in`.readInt() != 0) PhonePayoutMethodFundingData.CREATOR.createFromParcel(`in`) else null)
        }

        override fun newArray(i: Int): Array<PhonePayoutMethodFunding?> {
            return arrayOfNulls(i)
        }
    }
}
