/*
 * Represents an RGB color that can be turned into an Android color int, formatted as or parsed
 * from #RRGGBB text, or sent through parcels. The parcel code writes and reads red, green and blue
 * in the same order. The companion's hex-part helper is also used by the ARGB formatter.
 */
package com.galrotro.domain.common.ui

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import java.util.Locale

data class ColorRgb(val red: Int, val green: Int, val blue: Int) : Parcelable {

  /**
   * Color.rgb packs the channels with full alpha, so the result is opaque.
   */
  fun toColorInt(): Int {
    return Color.rgb(red, green, blue)
  }

  fun toHexString(): String = buildString {
    append("#")
    val colorString = getHexStringPart(red) + getHexStringPart(green) + getHexStringPart(blue)
    append(colorString.uppercase(Locale.US))
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(red)
    parcel.writeInt(green)
    parcel.writeInt(blue)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ColorRgb> {

    override fun createFromParcel(parcel: Parcel): ColorRgb {
      return ColorRgb(parcel.readInt(), parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<ColorRgb?> {
      return arrayOfNulls(size)
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ColorRgb> = Creator()

    fun fromRgbHex(color: String): ColorRgb {
      // Alpha text is rejected. For example, "#FF112233" fails this check, while "#112233" parses
      // to 17, 34, 51.
      require(color.length == 7) { "Color must match pattern #RRGGBB to be parsed as a hex color without alpha channel" }

      val r = color.substring(1, 3).toInt(16)
      val g = color.substring(3, 5).toInt(16)
      val b = color.substring(5, 7).toInt(16)

      return ColorRgb(r, g, b)
    }

    fun getHexStringPart(value: Int): String {
      // Pads to two digits, so 10 gives "a" and then "0a". A value above 255 gives three or more
      // digits, and a negative value gives sixteen.
      return value.toLong().toHexString().padStart(length = 2, padChar = '0')
    }

    private fun Long.toHexString(): String = java.lang.Long.toHexString(this)
  }
}
