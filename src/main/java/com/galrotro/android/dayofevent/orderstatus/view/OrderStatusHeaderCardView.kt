/*
 * Wraps an OrderStatusHeaderView in a rounded, elevated card and exposes it as an Epoxy model
 * view. Epoxy sets each @ModelProp field, then calls onChanged once all are set. onChanged copies
 * every value into the inner header view and tells it to refresh. The card holds only that one
 * header view, built in init, so all content layout happens inside it.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.ui.utilities.applyGalroTroShadowColors
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.content.GenericContent

/**
 * Epoxy generates a model that lays the view out at full width and wrapped height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderStatusHeaderCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * lateinit props must be set by the model before onChanged reads them, or the read throws.
     */
    @ModelProp
    lateinit var data: OrderStatus

    @ModelProp
    lateinit var itemsListener: GenericContentEpoxyTransformer.Listener

    @ModelProp
    lateinit var itemsToShow: List<GenericContent.Item>

    /**
     * When the model leaves this unset, the details section is shown.
     */
    @ModelProp
    var showDetails = true

    /**
     * showTitleAsMessage and both listeners are model props. They keep these defaults unless the
     * model sets them.
     */
    @ModelProp
    var showTitleAsMessage = false

    /**
     * Null listeners are passed through to the header view unchanged.
     */
    @ModelProp
    var headerListener: OrderStatusHeaderView.HeaderListener? = null
    @ModelProp
    var detailsListener: OrderStatusHeaderView.DetailsListener? = null

    private val headerView: OrderStatusHeaderView

    init {
        headerView = OrderStatusHeaderView(context)
        // 8dp corners and 4dp elevation are converted to pixels for the current density.
        radius = dpToPx(8f, context)
        setTransitionGroupCompat(true)
        setPreventCornerOverlap(false)
        // Compat padding, with corner overlap prevention turned off, keeps the shadow from being
        // clipped.
        useCompatPadding = true
        elevation = dpToPx(4f, context)
        applyGalroTroShadowColors()
        addView(
            headerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Every field is copied before headerView.onChanged runs, so the header refreshes from a
     * complete, consistent set of values.
     */
    @AfterPropsSet
    fun onChanged() {
        headerView.data = data
        headerView.itemsToShow = itemsToShow
        headerView.showDetails = showDetails
        headerView.showTitleAsMessage = showTitleAsMessage
        headerView.headerListener = headerListener
        headerView.detailsListener = detailsListener
        headerView.itemsListener = itemsListener
        headerView.onChanged()
    }
}
