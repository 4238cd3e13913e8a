/*
 * Grid spacing exclusion rule for each view holder, decided by the type of the item's view.
 */
package com.galrotro.android.support.ui

import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.adapter.recycler.GridSpacingItemDecoration
import com.galrotro.android.ui.widgets.KeylineView

internal object KeylineExclusionChecker : GridSpacingItemDecoration.ExclusionChecker {
    override fun shouldApplyOffsets(data: GridSpacingItemDecoration.ExclusionData, holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        // Only KeylineView items change the exclusion data, with every flag set to true; other
        // views leave it unchanged.
        if (view is KeylineView) {
            data.setAll(true)
        }
    }
}
