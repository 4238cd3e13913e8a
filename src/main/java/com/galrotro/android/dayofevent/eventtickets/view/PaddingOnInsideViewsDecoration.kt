package com.galrotro.android.dayofevent.eventtickets.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts padding between neighbouring rows only: the first row keeps its top edge and the last its
 * bottom edge.
 */
class PaddingOnInsideViewsDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Row 0 and rows without an adapter position get no offset. With padding 8, every later
        // row gets 8px above it.
        if (position != RecyclerView.NO_POSITION && position > 0) {
            outRect.top = padding
        }
    }
}
