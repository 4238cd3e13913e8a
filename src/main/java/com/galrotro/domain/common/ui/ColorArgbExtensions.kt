/*
 * Formats a ColorArgb as uppercase #AARRGGBB text, reusing ColorRgb's two-digit padding, and
 * always includes alpha.
 */
package com.galrotro.domain.common.ui

import java.util.Locale

fun ColorArgb.toHexString(): String = buildString {
  append("#")
  val colorString = ColorRgb.getHexStringPart(alpha) +
    ColorRgb.getHexStringPart(red) +
    ColorRgb.getHexStringPart(green) +
    ColorRgb.getHexStringPart(blue)
  append(colorString.uppercase(Locale.US))
}
