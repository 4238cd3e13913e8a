package com.galrotro.android.recyclerview.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.dpToPx

/**
 * Spaces the pages of a horizontal paging list: [spacingDp] between pages, none before the first
 * or after the last.
 */
class HorizontalPagingItemDecoration(private val spacingDp: Int = 8) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val half = spacingDp.dpToPx(view.context) / 2
        outRect.left = if (position == 0) 0 else half
        outRect.right = if (position == state.itemCount - 1) 0 else half
    }
}
