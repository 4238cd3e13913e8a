/*
 * Parcels a status string and an optional ProtectedString client token that Gson maps from
 * client_token. The token is preceded by a 1/0 presence flag. Creator reads the status, then the
 * flag, then the token only when the flag is non-zero, mirroring writeToParcel.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.ProtectedString

data class OneTimePasswordResponse(
  var status: String?,
  @SerializedName("client_token") var clientToken: ProtectedString?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(status)
    val clientToken = clientToken
    if (clientToken != null) {
      writeInt(1)
      clientToken.writeToParcel(this, 0)
    } else {
      writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<OneTimePasswordResponse> {
    /**
     * Constructor arguments are evaluated left to right, so the status is read before the flag,
     * which keeps the reads aligned with the write order.
     */
    override fun createFromParcel(source: Parcel): OneTimePasswordResponse = OneTimePasswordResponse(
        source.readString(),
        if (source.readInt() != 0) ProtectedString.CREATOR.createFromParcel(source) else null
    )

    override fun newArray(size: Int): Array<OneTimePasswordResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OneTimePasswordResponse> = Creator()
  }
}
