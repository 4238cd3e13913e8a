/*
 * Shows Epoxy models in a horizontal carousel that snaps one page at a time. The view inflates its
 * layout and connects a RecyclerView to an Epoxy controller. It then shows the models the caller
 * last stored in orderModels once setData is called.
 */
package com.galrotro.android.dayofevent.rally

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.galrotro.android.dayofevent.rally.orderstatus.R
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.recyclerview.widget.HorizontalPagingItemDecoration
import com.galrotro.android.ui.utilities.findViewLazy

class RallyOrderStatusCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView by findViewLazy(R.id.recycler_view)
    private val controller = NoDuplicateSimpleEpoxyController()
    /**
     * Setting this list alone changes nothing on screen; call setData afterwards to hand it to the
     * controller.
     */
    var orderModels: List<EpoxyModel<*>> = emptyList()

    init {
        // This must run before recyclerView is first used below, because findViewLazy looks the
        // view up on first access, and it exists only after inflation.
        inflate(context, R.layout.sg_rally_order_status_carousel_view, this)

        recyclerView.addItemDecoration(HorizontalPagingItemDecoration())
        recyclerView.adapter = controller.adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        EpoxyVisibilityTracker().attach(recyclerView)
    }

    fun setData() {
        controller.setModels(orderModels)
    }
}
