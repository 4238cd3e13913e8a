@file:JvmName("ViewHelpers")
package com.belravel.common.android.ui

import android.graphics.drawable.GradientDrawable
import android.view.View

// Plain-call forms of the extension functions in HelperExtensionFunctions.kt, for callers that
// pass the view or drawable as an argument.

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun getStyledRectangleDrawable(
    drawable: GradientDrawable,
    fillColor: Int,
    borderColor: Int,
    borderWidthInDp: Int,
    cornerRadiusInDp: Int
): GradientDrawable = drawable.getStyledRectangleDrawable(fillColor, borderColor, borderWidthInDp, cornerRadiusInDp)
