/*
 * Shows a rounded card holding a vertical list of Epoxy models that are already built. The caller
 * assigns data and then calls onChanged, which passes the whole list to the controller. The
 * RecyclerView is wired to that controller's adapter once during init, so later updates only
 * replace models.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.orderstatus.initializeCustomView
import com.galrotro.android.dayofevent.orderstatus.R
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class OrderStatusMultipleParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val epoxyController = NoDuplicateSimpleEpoxyController()
    lateinit var data: List<EpoxyModel<*>>

    init {
        // Sets an 8 dp corner radius, converted to pixels for this context.
        radius = dpToPx(8f, context)
    }

    init {
        initializeCustomView(R.layout.sg_order_status_multiple_parent)

        setTransitionGroupCompat(true)

        findViewById<RecyclerView>(R.id.recycler_order_statuses).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = epoxyController.adapter
            // Nested scrolling is turned off on the inner list.
            isNestedScrollingEnabled = false
        }
    }

    fun onChanged() {
        // data must be assigned first, and each call replaces the previous model list.
        epoxyController.setModels(data)
    }
}
