package com.galrotro.android.ui.adapter.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets the views that [isInset] picks by [horizontalSpacing] on both sides and [verticalSpacing]
 * below; other views get no offsets.
 */
abstract class InsetSpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Called for each view on every offset pass, so it should stay cheap.
     */
    abstract fun isInset(view: View, parent: RecyclerView): Boolean

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isInset(view, parent)) {
            // The top gets no offset, so stacked inset rows are separated by verticalSpacing only
            // once.
            outRect.set(horizontalSpacing, 0, horizontalSpacing, verticalSpacing)
        } else {
            outRect.setEmpty()
        }
    }
}
