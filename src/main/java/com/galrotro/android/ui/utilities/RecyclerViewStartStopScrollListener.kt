package com.galrotro.android.ui.utilities

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells when the list starts moving from rest and when it comes back to rest.
 */
abstract class RecyclerViewStartStopScrollListener : RecyclerView.OnScrollListener() {
    private var scrolling = false

    open fun onScrollingStarted() {}

    open fun onScrollingStopped() {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // DRAGGING and SETTLING both count as moving, so a fling after a drag does not report a
        // second start.
        val nowScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
        if (nowScrolling != scrolling) {
            scrolling = nowScrolling
            if (nowScrolling) onScrollingStarted() else onScrollingStopped()
        }
    }
}
