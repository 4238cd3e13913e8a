/*
 * Records one contact's referral send outcome as a Parcelable: the contact, a success flag and an
 * optional reason, in that order.
 */
package com.galrotro.api.model.referralemail

import android.os.Parcel
import android.os.Parcelable

data class ReferralSendResponse(
  @JvmField var contact: String,
  @JvmField var success: Boolean = false,
  @JvmField var reason: String?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(contact)
    // Success is stored as an int, 1 or 0, and any nonzero int reads back as true.
    parcel.writeInt(if (success) 1 else 0)
    parcel.writeString(reason)
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<ReferralSendResponse> {
    /**
     * Contact is non-null when written, so the !! on its read holds, while reason may come back
     * null.
     */
    override fun createFromParcel(parcel: Parcel) = ReferralSendResponse(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun newArray(size: Int): Array<ReferralSendResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReferralSendResponse> = Creator()
  }
}
