/*
 * Wraps one optional PaymentMethod, mapped by Gson from payment_method, and parcels it behind a
 * 1/0 presence flag. Creator calls PaymentMethod.CREATOR only when the flag is non-zero, so a null
 * method comes back as null.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.PaymentMethod

data class PaymentMethodResponse(
  @SerializedName("payment_method")
  var paymentMethod: PaymentMethod?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    val paymentMethod = paymentMethod
    if (paymentMethod != null) {
      writeInt(1)
      // The body is written without a class header, which matches the direct CREATOR call on the
      // read side.
      paymentMethod.writeToParcel(this, 0)
    } else {
      writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<PaymentMethodResponse> {
    override fun createFromParcel(source: Parcel): PaymentMethodResponse =
      PaymentMethodResponse(if (source.readInt() != 0) PaymentMethod.CREATOR.createFromParcel(source) else null)

    override fun newArray(size: Int): Array<PaymentMethodResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentMethodResponse> = Creator()
  }
}
