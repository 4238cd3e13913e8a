/*
 * Carries two nullable string lists, mapped from the JSON keys "mobile_phone" and "email", and
 * parcels them as string lists with phones first, matching the read order in createFromParcel.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifiedContactMethods(
        @SerializedName("mobile_phone")
        @JvmField var verifiedPhones: List<String>? = ArrayList(),
        @SerializedName("email")
        @JvmField var verifiedEmails: List<String>? = ArrayList()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeStringList records a null list as a marker that createStringArrayList turns back
        // into null, so a missing list stays null and does not become empty.
        out.writeStringList(verifiedPhones)
        out.writeStringList(verifiedEmails)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<VerifiedContactMethods> {
            override fun createFromParcel(parcel: Parcel): VerifiedContactMethods {
                return VerifiedContactMethods(
                        parcel.createStringArrayList(),
                        parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<VerifiedContactMethods?> {
                return arrayOfNulls(size)
            }
        }
    }
}
