/*
 * Carries the Meta and the per-contact results of a referral send as a Parcelable. writeToParcel
 * writes meta, then a presence flag, a count and each ReferralSendResponse inline.
 * createFromParcel reads them back in that order, so both methods must change together.
 */
package com.galrotro.api.model.referralemail

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

data class ReferralEmailResponse(
  @JvmField var meta: Meta? = Meta(),
  @JvmField var data: MutableList<ReferralSendResponse>? = arrayListOf()
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(meta, flags)
    val list = data
    // A leading 1/0 marks whether the list is present
    if (list != null) {
      parcel.writeInt(1)
      parcel.writeInt(list.size)
      for (response in list) {
        // Items are written inline rather than with writeParcelable, so no class name is stored
        // and the reader must call ReferralSendResponse.CREATOR directly.
        response.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<ReferralEmailResponse> {
    override fun createFromParcel(parcel: Parcel): ReferralEmailResponse {
      val meta = parcel.readParcelable<Meta>(ReferralEmailResponse::class.java.classLoader)
      val list: ArrayList<ReferralSendResponse>?
      if (parcel.readInt() != 0) {
        var count = parcel.readInt()
        list = ArrayList(count)
        while (count != 0) {
          list.add(ReferralSendResponse.CREATOR.createFromParcel(parcel))
          count--
        }
      } else {
        // A 0 flag restores null rather than an empty list, so null and empty stay distinct.
        list = null
      }
      return ReferralEmailResponse(meta, list)
    }

    override fun newArray(size: Int): Array<ReferralEmailResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReferralEmailResponse> = Creator()
  }
}
