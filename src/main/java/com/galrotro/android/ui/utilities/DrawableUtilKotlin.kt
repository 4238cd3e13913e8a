package com.galrotro.android.ui.utilities

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat

/**
 * This wraps the receiver drawable and sets the tint mode we expect everywhere. This will not change the tint color
 */
@Suppress("UNCHECKED_CAST")
inline fun <T : Drawable> T?.wrapAndSetTintMode(): T? = this?.let {
    // Wrapping may return a different object; the cast to T assumes the wrapper keeps the
    // receiver's type.
    DrawableCompat.wrap(it)
        .apply { DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN) } as T
}

/**
 * If there is a drawable, set tint on it
 */
inline fun <T : Drawable> T?.nullableSetTint(@ColorInt tint: Int) {
    if (this != null) {
        // Tints the drawable in place without wrapping or mutating, so other users of the same
        // drawable state may change too.
        DrawableCompat.setTint(this, tint)
    }
}

/**
 * Relative positions follow layout direction, so start and end swap sides in right-to-left
 * layouts.
 */
inline fun TextView.setCompoundDrawablesRelativeCompat(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null,
) = TextViewCompat.setCompoundDrawablesRelative(this, start, top, end, bottom)

/**
 * Sets the alpha to the pixels of a Drawable
 *
 * @see [android.graphics.drawable.Drawable.setAlpha]
 * @param [alpha] fraction
 */
inline fun Drawable.setAlpha(alpha: Float): Unit = setAlpha((alpha * 255).toInt().coerceAtMost(255))

/**
 * Sets the alpha to the Paint
 *
 * @see [android.graphics.Paint.setAlpha]
 * @param [alpha] fraction
 */
inline fun Paint.setAlpha(alpha: Float): Unit = setAlpha((alpha * 255).toInt().coerceAtMost(255))

/**
 * Wraps the Drawable with a Tint
 *
 * @param colorInt Color to apply to the pixels of the drawable
 */
inline fun Drawable.withTint(@ColorInt colorInt: Int): Drawable =
    DrawableCompat.wrap(this)
        .mutate()
        .also { DrawableCompat.setTint(it, colorInt) }
