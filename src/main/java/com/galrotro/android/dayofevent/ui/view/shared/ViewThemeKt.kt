/*
 * Resolves a theme to a color int: LIGHT maps to the brand primary text color, DARK maps to white.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context

import androidx.annotation.ColorInt

import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.ui.utilities.getColorCompat

@ColorInt
fun ViewTheme.toDefaultTextColors(context: Context) = context.getColorCompat(
    when (this) {
        ViewTheme.LIGHT -> R.color.sg_brand_text_primary
        ViewTheme.DARK -> R.color.sg_white
    }
)
