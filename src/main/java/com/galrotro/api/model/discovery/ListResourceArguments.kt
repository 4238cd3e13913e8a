/*
 * Wraps a map from argument name to a list of string values. It is written to a Parcel as a
 * presence flag, an entry count, then key and string-list pairs, and the creator reads back that
 * same sequence.
 */
package com.galrotro.api.model.discovery

import android.os.Parcel
import android.os.Parcelable

import java.util.HashMap
import java.util.LinkedHashMap

data class ListResourceArguments(
  @JvmField var arguments: MutableMap<String, List<String>>? = HashMap()
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val arguments = this.arguments
    if (arguments != null) {
      dest.writeInt(1)
      dest.writeInt(arguments.size)
      for (item in arguments) {
        dest.writeString(item.key)
        dest.writeStringList(item.value)
      }
    } else {
      dest.writeInt(0)
    }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ListResourceArguments> = object : Parcelable.Creator<ListResourceArguments> {
      override fun createFromParcel(source: Parcel): ListResourceArguments {
        val arguments: MutableMap<String, List<String>>?
        if (source.readInt() != 0) {
          val size = source.readInt()
          // A LinkedHashMap keeps entries in the order they were written; for example, a count of
          // 2 reads two key/list pairs in turn.
          arguments = LinkedHashMap<String, List<String>>(size)
          for (i in 0 until size) {
            // Each key and list is non-null-asserted, so a parcel carrying a null key or list
            // throws here.
            arguments.put(source.readString()!!, source.createStringArrayList()!!)
          }
        } else {
          arguments = null
        }

        return ListResourceArguments(
          arguments = arguments
        )
      }

      override fun newArray(size: Int): Array<ListResourceArguments?> = arrayOfNulls(size)
    }
  }
}
