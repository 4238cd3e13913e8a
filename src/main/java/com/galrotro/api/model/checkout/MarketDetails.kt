/*
 * Holds a market's id, names and contact details, filled from JSON through Gson names and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel use one field
 * order (display name, id, phone, email, name), and any change to one must be matched in the
 * other.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarketDetails(
  @SerializedName("display_name")
  var displayName: String?,

  var id: Long,

  var phone: String?,

  var email: String?,

  var name: String?,

) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(displayName)
    dest.writeLong(id)
    dest.writeString(phone)
    dest.writeString(email)
    dest.writeString(name)
  }

  /**
   * A companion named CREATOR becomes the static CREATOR field that Android uses to rebuild
   * instances.
   */
  companion object CREATOR : Parcelable.Creator<MarketDetails> {
    override fun createFromParcel(parcel: Parcel) = MarketDetails(
      displayName = parcel.readString(),
      id = parcel.readLong(),
      phone = parcel.readString(),
      email = parcel.readString(),
      name = parcel.readString(),
    )

    override fun newArray(size: Int) = arrayOfNulls<MarketDetails>(size)
  }
}
