/*
 * Holds one prompt's actions, id, display text, images and promotion id, read from JSON through
 * Gson's SerializedName keys, and copies it to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: actions, id, displayInfo,
 * images, promotionId. Each nullable field other than id is preceded by an int flag, 0 for null
 * and 1 for present.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromptData(
  @JvmField val actions: List<PromptAction>?,
  @JvmField val id: String?,
  @SerializedName("display_info") @JvmField val displayInfo: PromptDisplayInfo?,
  @SerializedName("images") @JvmField val images: PromptImages?,
  @SerializedName("promotion_id") @JvmField val promotionId: Long? = 0
 ): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Flag 0 means no list. An empty list still writes 1 and then a size of 0, so null and empty
    // come back as different values.
    if (actions == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(actions.size)
      for (v in actions) {
        v.writeToParcel(parcel, 0)
      }
    }
    parcel.writeString(id)
    if (displayInfo == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      displayInfo.writeToParcel(parcel, 0)
    }
    if (images == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      images.writeToParcel(parcel, 0)
    }
    if (promotionId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(promotionId)
    }
  }

  companion object CREATOR : Parcelable.Creator<PromptData> {
    override fun createFromParcel(parcel: Parcel): PromptData {
      // Any non-zero flag counts as present. The count read next sets how many creator calls are
      // made, so each PromptAction must read back exactly what it wrote.
      val actions: ArrayList<PromptAction>? = if (parcel.readInt() == 0) null else {
        val n = parcel.readInt()
        val a = ArrayList<PromptAction>(n)
        @Suppress("unused")
        for (i in 0..n-1) {
          a.add(PromptAction.CREATOR.createFromParcel(parcel))
        }
        a
      }
      val id = parcel.readString()
      val displayInfo =if (parcel.readInt() == 0) null else PromptDisplayInfo.createFromParcel(parcel)
      val images =if (parcel.readInt() == 0) null else PromptImages.createFromParcel(parcel)
      // A missing id here comes back as null, not as the constructor default of 0, because this
      // value is passed explicitly.
      val promotionId = if (parcel.readInt() == 0) null else parcel.readLong()
      return PromptData(
        actions,
        id,
        displayInfo,
        images,
        promotionId
      )
    }

    override fun newArray(size: Int): Array<PromptData?> {
      return arrayOfNulls(size)
    }
  }
}
