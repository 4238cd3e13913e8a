/*
 * Draws a centred horizontal row of round dots and repaints every dot when the dot count, the
 * selected position or the two colours change. Setting numberOfDots rebuilds the child views and
 * clamps the selection. setSelected and updateStyling only recolour the children that already
 * exist, through paint, so a selection or colour shows only once numberOfDots has been set.
 */
package com.belravel.nba.mobile.home.cards.pager

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.belravel.common.android.ui.UiUtils

/**
 * A row of dots, one per carousel page, the selected page's dot in the tint colour.
 */
class PageControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var selectedColor = 0xFF000000.toInt()
    private var unselectedColor = 0xFF999999.toInt()
    private var selectedPosition = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Each assignment first removes every previous dot, so a count of 0 leaves an empty row.
     */
    var numberOfDots: Int = 0
        set(value) {
            field = value
            removeAllViews()
            repeat(value) {
                val size = UiUtils.pixelsFromDips(6, context)
                val dot = View(context)
                val params = LayoutParams(size, size)
                // Each dot is 6 dp square with a margin of half its size on every side, so
                // neighbouring dots sit one dot-width apart.
                params.setMargins(size / 2, size / 2, size / 2, size / 2)
                addView(dot, params)
            }
            // Keeps the selection within 0..value-1. For example, a selection of 4 with 3 dots
            // becomes 2, and with 0 dots the upper bound is held at 0.
            selectedPosition = selectedPosition.coerceIn(0, (value - 1).coerceAtLeast(0))
            paint()
        }

    fun updateStyling(selectedColor: Int, unselectedColor: Int) {
        this.selectedColor = selectedColor
        this.unselectedColor = unselectedColor
        paint()
    }

    /**
     * The position is not clamped here, so a position outside 0 until childCount paints every dot
     * in the unselected colour.
     */
    fun setSelected(position: Int) {
        selectedPosition = position
        paint()
    }

    private fun paint() {
        for (i in 0 until childCount) {
            // Each dot gets its own new oval drawable, so recolouring one child never changes
            // another.
            val dot = GradientDrawable()
            dot.shape = GradientDrawable.OVAL
            dot.setColor(if (i == selectedPosition) selectedColor else unselectedColor)
            getChildAt(i).background = dot
        }
    }
}
