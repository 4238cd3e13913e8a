/*
 * Holds a color as four channel ints and parses it from hex text or moves it through Android
 * parcels. The parcel code writes and reads the channels in the same order: alpha, red, green,
 * blue. fromArgbHex accepts #RRGGBB or #AARRGGBB.
 */
package com.galrotro.domain.common.ui

import android.os.Parcel
import android.os.Parcelable

class ColorArgb(
  val alpha: Int,
  val red: Int,
  val green: Int,
  val blue: Int
) : Parcelable {

  /**
   * This order must match createFromParcel, which reads the four ints back by position.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(alpha)
    parcel.writeInt(red)
    parcel.writeInt(green)
    parcel.writeInt(blue)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ColorArgb> {

    override fun createFromParcel(parcel: Parcel): ColorArgb {
      return ColorArgb(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<ColorArgb?> {
      return arrayOfNulls(size)
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ColorArgb> = Creator()

    fun fromArgbHex(color: String): ColorArgb {
      // Only the length is checked here. Non-hex digits make toInt(16) throw
      // NumberFormatException.
      require(color.length == 7 || color.length == 9) { "Color must be of format #RRGGBB or #AARRGGBB" }

      val a = if (color.length == 9) {
        color.substring(1, 3).toInt(16)
      } else {
        0xFF
      }

      // The offset is 1 for #RRGGBB and 3 for #AARRGGBB, so red starts after the prefix and any
      // alpha pair. For example, "#80FF0000" gives a=128, r=255, g=0, b=0.
      val offset = color.length - 6
      val r = color.substring(offset, offset + 2).toInt(16)
      val g = color.substring(offset + 2, offset + 4).toInt(16)
      val b = color.substring(offset + 4, offset + 6).toInt(16)

      return ColorArgb(a, r, g, b)
    }
  }
}
