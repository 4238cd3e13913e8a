package com.galrotro.android.ui.utilities

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat

/**
 * The value at [fraction] of the way from [start] to [end].
 */
fun lerp(fraction: Float, start: Float, end: Float): Float = start + (end - start) * fraction

fun ViewGroup.setTransitionGroupCompat(isTransitionGroup: Boolean) {
    ViewGroupCompat.setTransitionGroup(this, isTransitionGroup)
}

fun View.setTransitionNameCompat(transitionName: String?) {
    ViewCompat.setTransitionName(this, transitionName)
}

fun View.getTransitionNameCompat(): String? = ViewCompat.getTransitionName(this)

/**
 * The extension and this function would both compile to a static method taking one View, so
 * JvmName keeps their JVM names apart.
 */
@JvmName("getTransitionNameCompatOf")
fun getTransitionNameCompat(view: View): String? = view.getTransitionNameCompat()

/**
 * Shows the text, or hides the view when the text is null or empty.
 */
fun TextView.setTextOrGoneIfEmpty(text: CharSequence?) {
    this.text = text
    // TextUtils.isEmpty treats null and "" alike, and GONE also frees the view's space.
    visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
}

@JvmName("setTextOrGoneIfEmptyOf")
fun setTextOrGoneIfEmpty(textView: TextView, text: CharSequence?) = textView.setTextOrGoneIfEmpty(text)

fun View.setElevationCompat(elevation: Float) {
    ViewCompat.setElevation(this, elevation)
}

fun View.getElevationCompat(): Float = ViewCompat.getElevation(this)

/**
 * The height of the part of this view that is visible on screen, 0 when none is.
 */
fun View.getGlobalVisibleHeight(): Int {
    val rect = Rect()
    // getGlobalVisibleRect returns false when nothing of the view is on screen, and 0 is returned
    // then.
    return if (getGlobalVisibleRect(rect)) rect.height() else 0
}
