/*
 * A payout funding type with no fields of its own, parcelled as a single int marker. writeToParcel
 * always writes 1, and createFromParcel builds a new instance on a nonzero value and returns null
 * on 0.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

class SroAccountCreditPayoutMethodFunding : PayoutMethodFunding(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SroAccountCreditPayoutMethodFunding{}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SroAccountCreditPayoutMethodFunding> {
        override fun createFromParcel(`in`: Parcel): SroAccountCreditPayoutMethodFunding? {
            return if (`in`.readInt() != 0) SroAccountCreditPayoutMethodFunding() else null
        }

        override fun newArray(i: Int): Array<SroAccountCreditPayoutMethodFunding?> {
            return arrayOfNulls(i)
        }

    }
}
