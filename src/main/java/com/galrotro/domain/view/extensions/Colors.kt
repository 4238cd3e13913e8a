/*
 * Turns color text into an Android color int, returning null for null, blank or unparseable input
 * instead of throwing.
 */
package com.galrotro.domain.view.extensions

import android.graphics.Color

fun String?.toColorIntOrNull(): Int? {
  if (isNullOrBlank()) return null

  return try {
    Color.parseColor(this)
  } catch (ignored: Exception) {
    null
  }
}
