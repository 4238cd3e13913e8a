package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

/**
 * Funding of a type with no class of its own (for example venmo); only the type is kept.
 */
class PayoutMethodFundingDefault : PayoutMethodFunding(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PayoutMethodFundingDefault{type=$type}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the enum name, not its ordinal, so the order of PayoutMethodFundingType can
        // change; a null type goes as a null string.
        parcel.writeString(type?.name)
    }

    companion object CREATOR : Parcelable.Creator<PayoutMethodFundingDefault> {
        override fun createFromParcel(`in`: Parcel): PayoutMethodFundingDefault {
            return PayoutMethodFundingDefault().apply {
                // valueOf throws if the written name is no longer a constant of
                // PayoutMethodFundingType.
                type = `in`.readString()?.let { PayoutMethodFundingType.valueOf(it) }
            }
        }

        override fun newArray(i: Int): Array<PayoutMethodFundingDefault?> {
            return arrayOfNulls(i)
        }
    }
}
