/*
 * Describes one payout method a user may choose, with a description, display name, image URL and
 * an optional funding type. The three strings are parcelled in field order. The type is stored as
 * a presence flag followed by its enum constant name.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EligiblePayoutMethod(
        val description: String?,

        @SerializedName("display_name")
        val displayName: String?,

        @SerializedName("image_url")
        val imageUrl: String?,
        val type: PayoutMethodFundingType?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(displayName)
        dest.writeString(imageUrl)
        // An enum cannot be written directly, so a null type writes only a 0 and a set type writes
        // 1 followed by its name.
        dest.writeInt(if (type != null) 1 else 0)
        if (type != null) {
            dest.writeString(type!!.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EligiblePayoutMethod> = object : Parcelable.Creator<EligiblePayoutMethod> {
            override fun createFromParcel(source: Parcel): EligiblePayoutMethod {
                // The flag decides whether a name follows; valueOf throws IllegalArgumentException
                // for a name that is not a PayoutMethodFundingType constant.
                return EligiblePayoutMethod(source.readString(), source.readString(), source.readString(), if (source.readInt() != 0) PayoutMethodFundingType.valueOf(source.readString()!!) else null)
            }

            override fun newArray(size: Int): Array<EligiblePayoutMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
