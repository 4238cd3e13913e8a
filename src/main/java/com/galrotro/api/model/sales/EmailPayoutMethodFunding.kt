/*
 * Email-funded payout method. The funding type is fixed to EMAIL by the constructor, and the
 * parcel carries only the optional data, preceded by a 1 or 0 presence flag.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

class EmailPayoutMethodFunding(
    @JvmField var data: EmailPayoutMethodFundingData? = null,
) : PayoutMethodFunding(PayoutMethodFundingType.EMAIL), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EmailPayoutMethodFunding{data=$data}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null data writes only the 0 flag, and the reader then skips the data creator and
        // passes null.
        parcel.writeInt(if (data != null) 1 else 0)
        data?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<EmailPayoutMethodFunding> {
        override fun createFromParcel(`in`: Parcel): EmailPayoutMethodFunding {
            // The type is not read from the parcel, because the constructor always assigns EMAIL.
            return EmailPayoutMethodFunding(if (`in`.readInt() != 0) EmailPayoutMethodFundingData.CREATOR.createFromParcel(`in`) else null)
        }

        override fun newArray(i: Int): Array<EmailPayoutMethodFunding?> {
            return arrayOfNulls(i)
        }
    }
}
