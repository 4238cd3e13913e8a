/*
 * Item decoration for the order status list that applies inset spacing to header cards and
 * multiple-parent views. The spacing values are passed to the base decoration.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView
import com.galrotro.android.ui.adapter.recycler.decoration.InsetSpacingItemDecoration

internal class OrderStatusInsetSpacingDecoration(
    private val view: RecyclerView,
    horizontalSpacing: Int,
    verticalSpacing: Int
) : InsetSpacingItemDecoration(horizontalSpacing, verticalSpacing) {
    /**
     * Decides from the item view's runtime type alone; neither the parent argument nor the stored
     * list is read.
     */
    override fun isInset(view: View, parent: RecyclerView): Boolean {
        return view is OrderStatusMultipleParentView || view is OrderStatusHeaderCardView
    }
}
