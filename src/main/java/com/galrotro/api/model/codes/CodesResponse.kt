/*
 * Pairs the open code and the discount code from one JSON response. It parcels them by handing
 * each to AppliedCode, whose writer and Creator handle one code's fields each.
 */
package com.galrotro.api.model.codes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CodesResponse(
  @SerializedName("galrotro_open_code") val galrotroOpenCode: AppliedCode,
  @SerializedName("discount_code") val galrotroDiscountCode: AppliedCode
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Both codes are written back to back with no separator or flag, so each must be non-null and
    // the reader must take them in this order.
    galrotroOpenCode.writeToParcel(parcel, 0)
    galrotroDiscountCode.writeToParcel(parcel, 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CodesResponse> = Creator()
  }

  class Creator : Parcelable.Creator<CodesResponse> {
    override fun createFromParcel(parcel: Parcel): CodesResponse {
      // Each call reads one AppliedCode's fields from the current parcel position, so the first
      // call yields the open code and the second the discount code.
      val openCode = AppliedCode.CREATOR.createFromParcel(parcel)
      val discountCode = AppliedCode.CREATOR.createFromParcel(parcel)

      return CodesResponse(
        openCode,
        discountCode
      )
    }

    override fun newArray(size: Int): Array<CodesResponse?> {
      return arrayOfNulls(size)
    }
  }
}
