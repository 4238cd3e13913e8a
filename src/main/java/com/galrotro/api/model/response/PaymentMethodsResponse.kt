/*
 * Carries an optional Meta and a list of PaymentMethod, mapped by Gson from payment_methods,
 * across an Android Parcel. meta goes first through writeParcelable, then a 1/0 flag for the list,
 * its size and each method body. Creator reads in the identical order, so any added field must be
 * written and read at the same position on both sides.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.response.meta.Meta

data class PaymentMethodsResponse(
  var meta: Meta?,
  @SerializedName("payment_methods")
  var paymentMethods: MutableList<PaymentMethod>? = ArrayList()
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeParcelable(meta, flags)
    val paymentMethods = paymentMethods
    if (paymentMethods != null) {
      writeInt(1)
      writeInt(paymentMethods.size)
      for (method in paymentMethods) {
        method.writeToParcel(this, 0)
      }
    } else {
      // A lone 0 marks a null list. An empty list writes 1 then 0 and is rebuilt as an empty list,
      // not null.
      writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<PaymentMethodsResponse> {
    override fun createFromParcel(source: Parcel): PaymentMethodsResponse {
      // When a null meta was written, readParcelable returns null here, so meta may be null after
      // unparcelling.
      val meta = source.readParcelable<Meta>(PaymentMethodsResponse::class.java.classLoader)
      val paymentMethods: MutableList<PaymentMethod>? = if (source.readInt() != 0) {
        val size = source.readInt()
        val list = ArrayList<PaymentMethod>(size)
        // Each body is read through PaymentMethod.CREATOR, matching the header-less writeToParcel
        // call. A size of 3 runs this exactly three times.
        repeat(size) { list.add(PaymentMethod.CREATOR.createFromParcel(source)) }
        list
      } else {
        null
      }
      return PaymentMethodsResponse(meta, paymentMethods)
    }

    override fun newArray(size: Int): Array<PaymentMethodsResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentMethodsResponse> = Creator()
  }
}
