package com.galrotro.android.recyclerview.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * For a horizontal list that snaps one page per swipe: pages narrower than the list get room
 * before the first and after the last, so those two can be snapped to the centre like the others.
 */
class HorizontalPagingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val pageWidth = view.layoutParams?.width ?: 0
        // Skips views with no adapter position, WRAP_CONTENT or MATCH_PARENT widths (both
        // negative), and pages at least as wide as the list.
        if (position == RecyclerView.NO_POSITION || pageWidth <= 0 || pageWidth >= parent.width) {
            return
        }
        // For example, a 1080 px list and an 800 px page give 140 px before the first page and
        // after the last.
        val side = (parent.width - pageWidth) / 2
        if (position == 0) outRect.left = side
        // With a single item, both sides get the room.
        if (position == state.itemCount - 1) outRect.right = side
    }
}
