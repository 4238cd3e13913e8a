/*
 * Carries the email addresses for a referral request as a Parcelable whose only field is written
 * and read back as one string list.
 */
package com.galrotro.api.model.referralemail

import android.os.Parcel
import android.os.Parcelable

data class ReferralEmailRequestBody(
  @JvmField var emails: MutableList<String>
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeStringList(emails)
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<ReferralEmailRequestBody> {
    /**
     * createStringArrayList reads what writeStringList wrote, and the !! relies on a list having
     * been written.
     */
    override fun createFromParcel(parcel: Parcel) = ReferralEmailRequestBody(parcel.createStringArrayList()!!)

    override fun newArray(size: Int): Array<ReferralEmailRequestBody?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReferralEmailRequestBody> = Creator()
  }
}
