/*
 * Renders one order's status header inside a ConstraintLayout. The caller first assigns data,
 * itemsToShow, itemsListener and the display flags, then calls onChanged, which reads all of them
 * and pushes colors, texts, visibility and Epoxy models into the inflated layout. Clicks on the
 * dedicated click target and on the whole view hand the current data to the details and header
 * listeners. Because data and itemsToShow are lateinit, onChanged or any click before they are set
 * throws UninitializedPropertyAccessException.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.initializeCustomView
import com.galrotro.android.dayofevent.orderstatus.R
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent

class OrderStatusHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read by onChanged and by both click handlers, so it must be assigned before the view is
     * shown or clicked.
     */
    lateinit var data: OrderStatus

    private val epoxyController = NoDuplicateSimpleEpoxyController()

    /**
     * An empty list hides the recycler; a non-empty one is converted to models on every onChanged
     * call.
     */
    lateinit var itemsToShow: List<GenericContent.Item>

    /**
     * When true, the title fills the message views and the title and details views are hidden, so
     * showDetails has no effect.
     */
    var showTitleAsMessage = false

    var showDetails = true

    /**
     * Only read when itemsToShow is non-empty, so it may stay unset if there are never items.
     */
    lateinit var itemsListener: GenericContentEpoxyTransformer.Listener

    /**
     * Optional: with no listener set, a tap on the click target is ignored.
     */
    var detailsListener: DetailsListener? = null

    var headerListener: HeaderListener? = null

    /**
     * Uses isInvisible, so the divider keeps its space in the layout instead of collapsing.
     */
    var hideBottomKeyline: Boolean = false

    init {
        // The layout must be inflated before the lookups below, which depend on its ids.
        initializeCustomView(R.layout.sg_order_status_header)

        setTransitionGroupCompat(true)

        findViewById<View>(R.id.view_click_target).setOnClickListener {
            detailsListener?.onClickDetails(data = data)
        }

        // The recycler is built once here; later onChanged calls only swap models through the
        // controller.
        findViewById<RecyclerView>(R.id.recycler_important_items).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = epoxyController.adapter
            isNestedScrollingEnabled = false
        }

        // Taps on the whole view go to headerListener, separate from the details target above.
        setOnClickListener {
            headerListener?.onClickHeader(data = data)
        }
    }

    fun onChanged() {
        val status = data.status

        // A null status falls back to the brand primary color, which then tints both the icon and
        // the status text.
        val colorStatus = context.getColorCompat(status?.color ?: R.color.sg_brand_main_primary)

        findViewById<ImageView>(R.id.image_status).apply {
            // SRC_IN replaces the icon's colors with colorStatus while keeping its alpha shape.
            setColorFilter(colorStatus, PorterDuff.Mode.SRC_IN)
        }

        findViewById<GalroTroTextView>(R.id.text_status).apply {
            setTextColor(colorStatus)
        }

        findViewById<TextView>(R.id.text_status).setTextOrGoneIfEmpty(status?.text)

        // Example: with showTitleAsMessage true and title.primary set, that text appears in
        // text_message_primary and data.message is never read.
        if (showTitleAsMessage) {
            findViewById<TextView>(R.id.text_message_primary).setTextOrGoneIfEmpty(data.title?.primary)
            findViewById<TextView>(R.id.text_message_secondary).setTextOrGoneIfEmpty(data.title?.secondaryWithPrefix)

            findViewById<View>(R.id.text_title_primary).isVisible = false
            findViewById<View>(R.id.text_title_secondary).isVisible = false
            findViewById<View>(R.id.image_details).isVisible = false
        } else {
            findViewById<TextView>(R.id.text_message_primary).setTextOrGoneIfEmpty(data.message?.primary)
            findViewById<TextView>(R.id.text_message_secondary).setTextOrGoneIfEmpty(data.message?.secondaryWithPrefix)

            findViewById<TextView>(R.id.text_title_primary).setTextOrGoneIfEmpty(data.title?.primary)
            findViewById<TextView>(R.id.text_title_secondary).setTextOrGoneIfEmpty(data.title?.secondaryWithPrefix)

            findViewById<View>(R.id.text_title_primary).isVisible = showDetails
            findViewById<View>(R.id.text_title_secondary).isVisible = showDetails
            findViewById<View>(R.id.image_details).isVisible = showDetails
        }

        findViewById<View>(R.id.view_divider_open).isInvisible = hideBottomKeyline

        if (itemsToShow.isEmpty()) {
            findViewById<View>(R.id.recycler_important_items).isVisible = false
        } else {
            findViewById<View>(R.id.recycler_important_items).isVisible = true
            // Items are converted with the OrderStatusHeader context, and clicks on them go to
            // itemsListener.
            epoxyController.setModels(
                GenericContentEpoxyTransformer.convert(
                    GenericContentContext.OrderStatusHeader(),
                    itemsToShow,
                    itemsListener
                )
            )
        }
    }

    interface DetailsListener {
        fun onClickDetails(data: OrderStatus)
    }

    interface HeaderListener {
        fun onClickHeader(data: OrderStatus)
    }
}
