/*
 * Scroll listener that updates the status bar icon colour as the event tickets list scrolls.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.utilities.syncStatusBarIconColor

internal class EventTicketsScrollListener(private val view: RecyclerView, private val fragment: EventTicketsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Reads the layout manager of the stored list, not the callback's argument. Layout
        // managers that are not linear cannot report a first visible position, so the update is
        // skipped for them.
        val layoutManager = (view.layoutManager as? LinearLayoutManager)
        if (layoutManager != null) {
            // Passes true whenever the first visible position is not 0. For example, position 3
            // gives true and position 0 gives false. requireActivity throws if the fragment is
            // detached.
            syncStatusBarIconColor(fragment.requireActivity(), layoutManager.findFirstVisibleItemPosition() != 0)
        }
    }
}
