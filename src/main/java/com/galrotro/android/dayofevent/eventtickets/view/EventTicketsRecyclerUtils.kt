/*
 * Each call adds a new scroll listener, so repeated calls stack callbacks.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.onNextPage(block: (page: Int) -> Unit) {
    addOnScrollListener(EventTicketsPageIndicator(block))
}
