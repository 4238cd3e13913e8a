/*
 * Reports a 1-based page number once a scroll settles, using the last completely visible item.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class EventTicketsPageIndicator(
    val block: (page: Int) -> Unit,
) : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A layout manager that is not linear gives null. NO_POSITION means no item is fully
            // visible, and both cases skip the callback. Position 0 gives page 1.
            val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
            if (position != null && position != RecyclerView.NO_POSITION) {
                block(position + 1)
            }
        }
    }
}
