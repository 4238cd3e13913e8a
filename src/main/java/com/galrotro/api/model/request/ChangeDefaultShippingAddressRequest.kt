/*
 * Holds a nullable default flag and a nullable shipping-address id under the JSON keys default and
 * id, and parcels each one as a presence marker followed by its value only when it is non-null.
 */
package com.galrotro.api.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangeDefaultShippingAddressRequest(
  @SerializedName("default")
  @JvmField var isDefault: Boolean? = false,
  @SerializedName("id")
  @JvmField var shippingAddressId: Long? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Null and false must stay distinct, so null writes a single 0 and a non-null flag writes 1
    // and then its value.
    if (this.isDefault != null) {
      dest.writeInt(1)
      dest.writeInt(if (isDefault == true) 1 else 0)
    } else {
      dest.writeInt(0)
    }

    if(this.shippingAddressId != null) {
      dest.writeInt(1)
      dest.writeLong(shippingAddressId!!)
    }else {
      dest.writeInt(0)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ChangeDefaultShippingAddressRequest> =
        object : Parcelable.Creator<ChangeDefaultShippingAddressRequest> {
          // Each marker is read before its value, so a 0 marker gives null and skips the value
          // read; for example, ints 1 and 0, then 1 and the long 5, give (false, 5).
          override fun createFromParcel(source: Parcel): ChangeDefaultShippingAddressRequest = ChangeDefaultShippingAddressRequest(
              if(source.readInt() != 0)source.readInt() != 0 else null, if(source.readInt() != 0)source.readLong() else null )

          override fun newArray(size: Int): Array<ChangeDefaultShippingAddressRequest?> = arrayOfNulls(size)
        }
  }
}
