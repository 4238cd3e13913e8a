/*
 * Carries a listing's payout status as a required message, a required status enum and an optional
 * display name. Gson maps these from the JSON keys message, status and display_name. In the Parcel
 * the enum travels as its constant name between the two strings.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListingPayoutMethodStatus(
    @SerializedName("message")
    var statusMessage: String,
    @SerializedName("status")
    var status: ListingPayoutMethodStatusStatus,
    @SerializedName("display_name")
    var displayName: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(statusMessage)
        // The status is non-null by type, so its name is written without a presence flag, unlike
        // the type field in EligiblePayoutMethod.
        dest.writeString(status.name)
        dest.writeString(displayName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ListingPayoutMethodStatus> = object : Parcelable.Creator<ListingPayoutMethodStatus> {
            override fun createFromParcel(source: Parcel): ListingPayoutMethodStatus {
                // The two non-null asserts rely on the writer never writing null for these
                // positions; valueOf throws IllegalArgumentException when the stored name is not a
                // ListingPayoutMethodStatusStatus constant.
                return ListingPayoutMethodStatus(source.readString()!!, ListingPayoutMethodStatusStatus.valueOf(source.readString()!!), source.readString())
            }

            override fun newArray(size: Int): Array<ListingPayoutMethodStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
