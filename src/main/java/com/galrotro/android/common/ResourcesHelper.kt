/*
 * Declares lookups over Android resources and display state: strings, colors, drawables and
 * dimensions by resource id, plus orientation, tablet, screen size and device class queries.
 * getColors requires at least one id.
 */
package com.galrotro.android.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable

interface ResourcesHelper {

  fun getString(resource: Int): String
  val isTablet: Boolean
  val isPortrait: Boolean
  val isLandscape: Boolean
  val screenSize: Point
  val statusBarHeight: Int
  fun getColor(color: Int): Int
  fun getColors(colorId1: Int, vararg colorIds: Int): IntArray
  fun getDrawable(resource: Int): Drawable
  val deviceTypeClassification: DeviceTypeClassification
  fun getDimensionPixelSize(resource: Int): Int
  fun getActionBarSize(context: Context): Int

  val resources: Resources
}
