/*
 * Holds the text shown for a prompt (names, descriptions and drop percentage) and copies it to and
 * from a Parcel as five strings in a fixed order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromptDisplayInfo(
  @SerializedName("short_description") @JvmField val shortDescription: String?,
  @JvmField val description: String?,
  @JvmField val name: String?,
  @SerializedName("short_name") @JvmField val shortName: String?,
  @SerializedName("drop_percentage") @JvmField val dropPercentage: String?
  ): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * No presence flags are needed because writeString records null itself. createFromParcel must
   * read in exactly this order; all five fields are String?, so swapping two of them would go
   * unnoticed.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(shortDescription)
    parcel.writeString(description)
    parcel.writeString(name)
    parcel.writeString(shortName)
    parcel.writeString(dropPercentage)
  }

  companion object CREATOR : Parcelable.Creator<PromptDisplayInfo> {
    override fun createFromParcel(parcel: Parcel): PromptDisplayInfo {
      return PromptDisplayInfo(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<PromptDisplayInfo?> {
      return arrayOfNulls(size)
    }
  }
}
