/*
 * Defines the set of image URLs for each screen density that PromptImages uses, and copies it to
 * and from a Parcel as five nullable strings.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Image URLs of one prompt image, one per screen density.
 */
data class PromptImage(
  @SerializedName("image_android@mdpi") val mdpi: String? = null,
  @SerializedName("image_android@hdpi") val hdpi: String? = null,
  @SerializedName("image_android@xhdpi") val xhdpi: String? = null,
  @SerializedName("image_android@xxhdpi") val xxhdpi: String? = null,
  @SerializedName("image_android@xxxhdpi") val xxxhdpi: String? = null
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes run from mdpi to xxxhdpi, and the creator reads them back by position in the same
   * order. A null URL needs no flag because writeString stores null directly; adding a density
   * means adding it at the same position in both methods.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(mdpi)
    parcel.writeString(hdpi)
    parcel.writeString(xhdpi)
    parcel.writeString(xxhdpi)
    parcel.writeString(xxxhdpi)
  }

  companion object CREATOR : Parcelable.Creator<PromptImage> {
    override fun createFromParcel(parcel: Parcel): PromptImage {
      return PromptImage(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<PromptImage?> {
      return arrayOfNulls(size)
    }
  }
}
