/*
 * Converts a whole number of sp to pixels with the platform's sp conversion for the context's
 * display, dropping any fraction.
 */
package com.galrotro.domain.view.extensions

import android.content.Context
import android.util.TypedValue

/**
 * This many sp in whole pixels for the context's display.
 */
fun Int.spToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}
