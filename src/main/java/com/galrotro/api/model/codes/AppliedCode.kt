/*
 * Holds an applied code with its id, text, description and optional ApiError list, and carries it
 * through Android parcels. The error list is written as a presence flag, then a count, then each
 * parcelable entry. Creator reads that same sequence back, so both sides must change together.
 */
package com.galrotro.api.model.codes

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.error.ApiError

data class AppliedCode(
  val id: String?,
  val code: String?,
  val description: String?,
  val errors: List<ApiError>?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(code)
    dest.writeString(description)
    // A null list writes only 0, while an empty list writes 1 and then size 0, so the reader
    // restores null and empty distinctly.
    if (errors != null) {
      dest.writeInt(1)
      dest.writeInt(errors.size)
      errors.forEach { dest.writeParcelable(it, flags) }
    } else {
      dest.writeInt(0)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AppliedCode> = Creator()
  }

  class Creator : Parcelable.Creator<AppliedCode> {

    override fun createFromParcel(source: Parcel): AppliedCode {
      val id = source.readString()
      val code = source.readString()
      val description = source.readString()

      val errors: MutableList<ApiError>? = if (source.readInt() != 0) {
        val errorSize = source.readInt()
        val arr = ArrayList<ApiError?>(errorSize)
        (0 until errorSize)
          .forEach {
            // Reads exactly one entry per counted element using this class's loader; for example,
            // a stored size of 2 gives two readParcelable calls.
            arr.add(source.readParcelable<ApiError>(AppliedCode::class.java.classLoader))
          }
        // entries are kept exactly as read
        @Suppress("UNCHECKED_CAST")
        arr as MutableList<ApiError>
      } else {
        null
      }
      return AppliedCode(id, code, description, errors)
    }

    override fun newArray(size: Int): Array<AppliedCode?> {
      return arrayOfNulls(size)
    }
  }
}
