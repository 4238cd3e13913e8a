/*
 * Holds a default flag and a payment-method token that Gson maps to the JSON keys default and
 * token, and lets the request move between Android components as a Parcelable.
 */
package com.galrotro.api.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangeDefaultPaymentMethodRequest(
  @SerializedName("default")
  internal var isDefault: Boolean = true,
  @SerializedName("token")
  @JvmField var paymentMethodToken: String? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The flag is stored as an int, with true written as 1 and false as 0.
    dest.writeInt(if (isDefault) 1 else 0)
    dest.writeString(paymentMethodToken)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ChangeDefaultPaymentMethodRequest> =
      object : Parcelable.Creator<ChangeDefaultPaymentMethodRequest> {
        // Fields are read in the order writeToParcel wrote them, and any nonzero int counts as
        // true.
        override fun createFromParcel(source: Parcel): ChangeDefaultPaymentMethodRequest =
          ChangeDefaultPaymentMethodRequest(source.readInt() != 0, source.readString())

        override fun newArray(size: Int): Array<ChangeDefaultPaymentMethodRequest?> = arrayOfNulls(size)
      }
  }
}
