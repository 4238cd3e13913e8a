/*
 * Groups the optional PromptImage for each prompt layout (modal, large card, medium card, row,
 * inline, price drop, lottery entry) and parcels them for PromptData. For each of the seven slots,
 * in declaration order, writeToParcel writes an int flag: 0 when the slot is absent, or 1 followed
 * by that image's five strings. createFromParcel reads the same sequence back.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromptImages(
  @SerializedName("prompt_modal") val modalImage: PromptImage?,
  @SerializedName("prompt_large_card") val largeCardImage: PromptImage?,
  @SerializedName("prompt_medium_card") val mediumCardImage: PromptImage?,
  @SerializedName("prompt_row") val rowCardImage: PromptImage?,
  @SerializedName("prompt_inline") val inlineImage: PromptImage?,
  @SerializedName("prompt_price_drop") val priceDropImage: PromptImage?,
  @SerializedName("prompt_lottery_entry") val lotteryImage: PromptImage?
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * If only the modal and inline images are set, the parcel holds 1, five strings, 0, 0, 0, 1,
   * five strings, 0, 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (modalImage == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      modalImage.writeToParcel(parcel, 0)
    }
    if (largeCardImage == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      largeCardImage.writeToParcel(parcel, 0)
    }
    if (mediumCardImage == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      mediumCardImage.writeToParcel(parcel, 0)
    }
    if (rowCardImage == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      rowCardImage.writeToParcel(parcel, 0)
    }
    if (inlineImage == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      inlineImage.writeToParcel(parcel, 0)
    }
    if (priceDropImage == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      priceDropImage.writeToParcel(parcel, 0)
    }
    if (lotteryImage == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      lotteryImage.writeToParcel(parcel, 0)
    }
  }

  companion object CREATOR : Parcelable.Creator<PromptImages> {
    override fun createFromParcel(parcel: Parcel): PromptImages {
      // Kotlin evaluates these arguments left to right, so each flag read matches the slot written
      // at the same position. Reordering the constructor parameters means reordering both methods
      // to match. Any non-zero flag counts as present.
      return PromptImages(
        if (parcel.readInt() == 0) null else PromptImage.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PromptImage.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PromptImage.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PromptImage.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PromptImage.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PromptImage.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PromptImage.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<PromptImages?> {
      return arrayOfNulls(size)
    }
  }
}
