/*
 * Holds a resource path plus optional arguments and moves them through an Android Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order, with an int flag marking
 * whether arguments is present.
 */
package com.galrotro.api.model.discovery

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListResource(
  @SerializedName("resource_path") @JvmField var resourcePath: String? = null,
  @JvmField var arguments: ListResourceArguments? = ListResourceArguments()
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.resourcePath)
    val arguments = this.arguments
    // A 1 or 0 marker comes before the nested arguments, so createFromParcel knows whether to read
    // them or leave the field null.
    if (arguments != null) {
      dest.writeInt(1)
      arguments.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ListResource> = object : Parcelable.Creator<ListResource> {
      override fun createFromParcel(source: Parcel): ListResource = ListResource(
        resourcePath = source.readString(),
        arguments = if (source.readInt() != 0) ListResourceArguments.CREATOR.createFromParcel(source) else null)

      override fun newArray(size: Int): Array<ListResource?> = arrayOfNulls(size)
    }
  }
}
