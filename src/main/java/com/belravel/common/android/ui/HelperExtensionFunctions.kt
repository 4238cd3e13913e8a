package com.belravel.common.android.ui

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Extension functions.
 * Usage: Create an extension function to keep the codebase clean and avoid duplicate code.
 * You can then call the extension function to execute the code in the body.
 * For example, a View.show() extension function instead of view.visibility = View.VISIBLE
 */

// Common.hide(), show(), makeInvisible()
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Styles this drawable as a rectangle with the given fill color, border and corner radius.
 */
fun GradientDrawable.getStyledRectangleDrawable(
    fillColor: Int,
    borderColor: Int,
    borderWidthInDp: Int,
    cornerRadiusInDp: Int
): GradientDrawable {
    shape = GradientDrawable.RECTANGLE
    val radius = UiUtils.dpToPixels(cornerRadiusInDp)
    // All four corners get the same radius; the array holds an x and y radius for each corner, so
    // eight values in total.
    cornerRadii = floatArrayOf(
        radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(),
        radius.toFloat()
    )
    // The border width is converted from dp to pixels the same way as the corner radius, and this
    // call mutates the drawable in place.
    setStroke(UiUtils.dpToPixels(borderWidthInDp), borderColor)
    setColor(fillColor)
    return this
}

/*
 * This is a helper method that is meant to reduce the excessive code block of:
 *    ...code code code...
 *    if (foo != null) {
 *      doStuff()
 *    }
 * by providing the callback that should be done when the object is not null
 */
internal fun <T> T?.whenNotNullUse(callback: (T) -> Unit): T? {
    // The callback runs only when the receiver is non-null, and the receiver is returned either
    // way so calls can be chained.
    this?.let(callback)
    return this
}
