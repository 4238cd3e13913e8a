/*
 * Hosts a horizontal RecyclerView whose items come from the models prop. Epoxy sets models through
 * the annotated setter and then calls setData, which hands the whole list to the controller
 * backing the adapter. Scrolling snaps through PagerSnapHelper, and HorizontalPagingItemDecoration
 * is added to the list.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.recyclerview.widget.HorizontalPagingItemDecoration
import com.galrotro.android.ui.utilities.findViewLazy

public class GenericContentCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    public var models: List<EpoxyModel<*>> = emptyList()
        @ModelProp set

    private val recyclerView: RecyclerView by findViewLazy(R.id.recycler_view)
    private val controller = NoDuplicateSimpleEpoxyController()

    init {
        // Inflation must come first so that the recycler_view id exists in this view when
        // recyclerView is first read on the next line.
        inflate(context, R.layout.sg_generic_content_carousel, this)
        recyclerView.addItemDecoration(HorizontalPagingItemDecoration())
        recyclerView.adapter = controller.adapter
        recyclerView.layoutManager = LinearLayoutManager(
            /* context = */ context,
            /* orientation = */ LinearLayoutManager.HORIZONTAL,
            /* reverseLayout = */ false
        )

        // PagerSnapHelper settles each scroll or fling on a single item, so the carousel moves one
        // page at a time.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    /**
     * Runs after Epoxy has applied all props for a bind, so setModels receives the final list
     * rather than a partly updated one.
     */
    @AfterPropsSet
    fun setData() {
        controller.setModels(models)
    }
}
