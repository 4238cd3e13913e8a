/*
 * Picks a ripple drawable whose rounded corners match where a cell sits in a stacked group.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.ui.utilities.DrawableUtil

/**
 * Where a cell sits in a stacked group of cells.
 */
enum class Position {
    ONLY,
    TOP,
    MIDDLE,
    BOTTOM
}

/**
 * Only the mask varies by position: ONLY rounds all corners, TOP and BOTTOM round their own edge's
 * corners and MIDDLE rounds none, while the ripple colour stays sg_ripple_highlight.
 */
internal fun Position.toRipple(context: Context): Drawable {
    @DrawableRes val mask = when (this) {
        Position.ONLY -> R.drawable.sg_rounded_mask_all_corners
        Position.TOP -> R.drawable.sg_rounded_mask_top_corners
        Position.MIDDLE -> R.drawable.sg_not_rounded_mask
        Position.BOTTOM -> R.drawable.sg_rounded_mask_bottom_corners
    }

    return DrawableUtil.getAdaptiveRippleDrawableWithColorRes(context, R.color.sg_ripple_highlight, mask)
}
