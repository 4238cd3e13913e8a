/*
 * Works out a view's pixel width and height as a read-only property delegate. Each read takes a
 * base width and height from a dimension resource, a pixel value or a height function, where -1
 * means unset. On tablets it widens the base width to one column's share of the screen and scales
 * the height by the same ratio.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.view.View
import com.galrotro.android.common.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class ScalableViewDelegate(
    private val defaultWidthDimen: Int = DEFAULT_DIMEN,
    private val defaultHeightDimen: Int = DEFAULT_DIMEN,
    private val defaultWidthPx: Int = DEFAULT_DIMEN,
    private val defaultHeightPx: Int = DEFAULT_DIMEN,
    private val defaultHeightFunc: (width: Int) -> Int = { DEFAULT_DIMEN },
    private val portraitTabletColumnCount: Int = DEFAULT_PORTRAIT_TABLET_COLUMN_COUNT,
    private val landscapeTabletColumnCount: Int = DEFAULT_LANDSCAPE_TABLET_COLUMN_COUNT
) : ReadOnlyProperty<View, ViewDimensions> {

    public companion object {
        public const val DEFAULT_DIMEN = -1
        public const val DEFAULT_PORTRAIT_TABLET_COLUMN_COUNT = 3
        public const val DEFAULT_LANDSCAPE_TABLET_COLUMN_COUNT = 4
    }

    // Set at the start of each getValue call, before calculateScaledWidth reads it, so that order
    // must hold.
    private lateinit var context: Context

    override fun getValue(thisRef: View, property: KProperty<*>): ViewDimensions {
        context = thisRef.context

        val w = when {
            defaultWidthDimen != -1 -> context.resources.getDimensionPixelSize(defaultWidthDimen)
            defaultWidthPx != -1 -> defaultWidthPx
            else -> 0
        }
        val heightFromFunc = defaultHeightFunc(w)

        // A resource beats a pixel value, which beats the function result; defaultHeightFunc still
        // runs on every read.
        val defaultHeight = when {
            defaultHeightDimen != -1 -> context.resources.getDimensionPixelSize(defaultHeightDimen)
            defaultHeightPx != -1 -> defaultHeightPx
            heightFromFunc != -1 -> heightFromFunc
            else -> 0
        }

        val width = calculateScaledWidth(w)
        // Height keeps the base aspect ratio: w = 200, default height 100 and scaled width 400
        // give 100 * (1 + 200 / 200) = 200.
        val height = if (w == 0) defaultHeight.toFloat() else defaultHeight * (1 + ((width - w.toFloat()) / w.toFloat()))

        return ViewDimensions(width, height.toInt())
    }

    private fun calculateScaledWidth(w: Int): Int {
        // A zero width returns early; getValue then keeps the configured height instead of
        // dividing by zero.
        if (w == 0) {
            return w
        }

        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val isTablet = resources.getBoolean(R.bool.sg_is_tablet)
        val isVertical = displayMetrics.heightPixels > displayMetrics.widthPixels

        // A portrait tablet screen 1200 px wide with three columns gives 400; phones keep the base
        // width.
        return if (isTablet) {
            displayMetrics.widthPixels / if (isVertical) {
                portraitTabletColumnCount
            } else {
                landscapeTabletColumnCount
            }
        } else {
            w
        }
    }
}
