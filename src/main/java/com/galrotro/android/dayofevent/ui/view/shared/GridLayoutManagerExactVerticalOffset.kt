/*
 * Child heights are cached by adapter position, because findViewByPosition returns nothing for
 * rows scrolled out of the layout, so the offset still counts rows that have left the screen.
 * scrolledY holds the last reported offset. When the slant view is not laid out, that offset is
 * reported again and the slant center goes to a negative value above the content top.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.utilities.dpToPx

/**
 * [GridLayoutManager] that tracks an exact vertical scroll offset from the heights of the
 * children above the view at the slant index, and reports the scroll offset and the
 * slant center through [scrollUpdateListener] and [slantUpdateListener] after each layout.
 */
class GridLayoutManagerExactVerticalOffset @JvmOverloads constructor(
    context: Context,
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    private val slantIndexProvider: () -> Int
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    var slantUpdateListener: ((Int) -> Unit)? = null
    var scrollUpdateListener: ((Int) -> Unit)? = null

    /**
     * Converted from dp to pixels once, at construction.
     */
    private val halfSlantHeight = HALF_SLANT_HEIGHT.dpToPx(context)

    private val childPositionToHeight = mutableMapOf<Int, Int>()

    private var scrolledY = 0

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)

        updateScrollAndSlant()
    }

    /**
     * Rows that are not currently laid out keep their earlier cached height, or have no entry if
     * they were never seen.
     */
    private fun updateChildHeights(childCount: Int) {
        repeat(childCount) { position ->
            findViewByPosition(position)?.height?.also { height ->
                childPositionToHeight[position] = height
            }
        }
    }

    fun updateScrollAndSlant() {
        // With no children nothing is reported, so listeners keep their last values.
        if (childCount == 0) return

        val viewToSlantUnder = getViewToSlantUnder()
        if (viewToSlantUnder != null) {
            val heightOfChildrenAboveSlant = getHeightOfChildrenAboveSlant()
            // Example: rows 0 and 1 are 100 and 120 px tall, slant index is 2, and row 2's top is
            // 50, giving a scroll of 220 - 50 = 170; with row 2 80 px tall, the slant center is
            // 170 + 50 + 40 = 260.
            updateScroll(
                scrollY = heightOfChildrenAboveSlant - viewToSlantUnder.top
            )
            updateSlant(
                slantCenterY = scrolledY + viewToSlantUnder.top + viewToSlantUnder.height / 2
            )
        } else {
            updateScroll(
                scrollY = scrolledY
            )
            updateSlant(
                slantCenterY = -halfSlantHeight
            )
        }
    }

    fun getViewToSlantUnder(): View? {
        return findViewByPosition(slantIndexProvider())
    }

    fun getHeightOfChildrenAboveSlant(
        fromIndex: Int = 0
    ): Int {
        // Read on every call, since the provider's index may change between layouts.
        val slantIndex = slantIndexProvider()

        updateChildHeights(childCount = slantIndex)
        // Rows with no cached height count as 0, and fromIndex lets a caller skip leading rows.
        return (fromIndex until slantIndex).sumOf { childPositionToHeight[it] ?: 0 }
    }

    private fun updateSlant(slantCenterY: Int) {
        slantUpdateListener?.invoke(slantCenterY)
    }

    private fun updateScroll(scrollY: Int) {
        scrolledY = scrollY
        scrollUpdateListener?.invoke(scrolledY)
    }
}
