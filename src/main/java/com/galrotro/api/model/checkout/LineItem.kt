/*
 * Models one checkout line item read from JSON through Gson field names and passed between Android
 * components as a Parcelable. The raw role string is stored as received and is turned into a
 * LineItemRole only when role is read. writeToParcel and createFromParcel share one fixed field
 * order: total, role, label, unit price, quantity.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class LineItem(
  @SerializedName("total_price")
  var totalPrice: BigDecimal? = null,
  @SerializedName("role")
  val _role: String = "",
  var label: String? = null,
  @SerializedName("unit_price")
  var unitPrice: BigDecimal? = null,
  var quantity: Int = 0,
) : Parcelable {
  /**
   * Parsed again on every access, so an unknown value such as "gift" comes back as
   * Default("gift").
   */
  val role: LineItemRole
    get() = LineItemRole.parse(_role)

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeSerializable(totalPrice)
    dest.writeString(_role)
    dest.writeString(label)
    dest.writeSerializable(unitPrice)
    dest.writeInt(quantity)
  }

  companion object CREATOR : Parcelable.Creator<LineItem> {
    /**
     * Reads fields in the order writeToParcel wrote them; the !! on the role relies on _role being
     * a non-null String when it was written.
     */
    override fun createFromParcel(parcel: Parcel) = LineItem(
      totalPrice = parcel.readSerializable() as BigDecimal?,
      _role = parcel.readString()!!,
      label = parcel.readString(),
      unitPrice = parcel.readSerializable() as BigDecimal?,
      quantity = parcel.readInt(),
    )

    override fun newArray(size: Int) = arrayOfNulls<LineItem>(size)
  }
}
