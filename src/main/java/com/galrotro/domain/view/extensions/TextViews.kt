/*
 * Re-applies a TextView's uniform auto-size configuration in pixels, filling in unset bounds with
 * defaults.
 */
package com.galrotro.domain.view.extensions

import android.util.TypedValue
import android.widget.TextView

import androidx.core.widget.TextViewCompat

fun TextView.forceAutoSizeCalculation() {
    // Views without uniform auto-sizing are left untouched.
    if (TextViewCompat.getAutoSizeTextType(this) != TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) return

    var minSize = TextViewCompat.getAutoSizeMinTextSize(this)
    var maxSize = TextViewCompat.getAutoSizeMaxTextSize(this)

    // The step is kept at least 1 because the setter rejects non-positive granularity.
    val step = TextViewCompat.getAutoSizeStepGranularity(this).coerceAtLeast(1)

    // A negative bound is replaced with 12 or 112 passed through spToPx, since the setter below is
    // called with COMPLEX_UNIT_PX.
    if (minSize < 0) {
        minSize = 12.spToPx(context)
    }
    if (maxSize < 0) {
        maxSize = 112.spToPx(context)
    }

    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minSize, maxSize, step, TypedValue.COMPLEX_UNIT_PX)
}
