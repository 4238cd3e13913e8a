/*
 * Shows one order's status on a carousel card: the icon, status text, heading, description, an
 * optional progress tracker and a list of action buttons. Dagger injects the analytics tracker in
 * the constructor, before the layout is inflated. The caller then sets eventId, itemsListener and
 * order, and calls setData, which reads order to fill every child view. Visibility changes passed
 * to onVisibilityStateChanged and taps on action buttons are both reported through
 * RallyOrderStatusViewAnalytics. Button clicks are then handed on to itemsListener, which must be
 * set before a button is tapped.
 */
package com.galrotro.android.dayofevent.rally

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.SimpleEpoxyAdapter
import com.airbnb.epoxy.VisibilityState
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.rally.orderstatus.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.content.GenericContent
import com.squareup.picasso.Picasso
import javax.inject.Inject

class RallyOrderStatusView : CarouselCardView {

    interface Injector {
        fun inject(view: RallyOrderStatusView)
    }

    @Inject
    lateinit var actionTracker: RallyOrderStatusViewAnalytics
    /**
     * Stays -1 until the caller sets it, and is passed unchanged to both tracking calls.
     */
    var eventId: Long = -1
    lateinit var itemsListener: GenericContentEpoxyTransformer.Listener

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Injection runs first, so actionTracker is set before any view work. The context's view
     * component must implement Injector, or the cast throws ClassCastException.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val injectorComponent = GalroTroDaggerUtils.getViewComponent(context) as Injector
        injectorComponent.inject(this@RallyOrderStatusView)

        inflate(context, R.layout.sg_rally_order_status_view, this)
    }

    lateinit var order: EventTicketsResponse.VenueNextOrder.Order

    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)

    private val statusImageView: ImageView by findViewLazy(R.id.status_image_view)

    private val statusTextView: TextView by findViewLazy(R.id.status_text_view)

    private val headingTextView: TextView by findViewLazy(R.id.heading_text_view)

    private val descriptionTextView: TextView by findViewLazy(R.id.description_text_view)

    private val trackerView: RallyOrderStatusTrackerView by findViewLazy(R.id.tracker_view)

    private val actionRecyclerView: RecyclerView by findViewLazy(R.id.action_recycler_view)

    /**
     * One adapter serves every setData call; its models are cleared and rebuilt each time.
     */
    private val actionAdapter: SimpleEpoxyAdapter = SimpleEpoxyAdapter()

    fun onVisibilityStateChanged(visibility: Int) {
        // Only visibility state 2 is tracked
        if (visibility == VisibilityState.FOCUSED_VISIBLE) {
            // If productType is null, the elvis return leaves the method and nothing is tracked; a
            // null statusText is sent as an empty string.
            actionTracker.trackOrderStatusShow(
                eventId = eventId,
                productType = order.productType ?: return,
                statusText = order.statusText.orEmpty()
            )
        }
    }

    fun setData() {
        // Color.parseColor throws IllegalArgumentException for a string it can't parse; a null
        // statusColor gives a null tint.
        val tint = order.statusColor?.let { ColorStateList.valueOf(Color.parseColor(it)) }
        // With an icon URL, the tint colours the background shape and the loaded image keeps its
        // own colours. Without one, the fallback drawable itself is tinted and the background is
        // cleared. Each branch resets the tint the other branch sets, so a reused view drops the
        // previous order's styling.
        if (order.statusIconUrl != null) {
            statusImageView.backgroundTintList = tint
            statusImageView.imageTintList = null
            statusImageView.setBackgroundResource(R.drawable.sg_bg_status_icon)

            Picasso.get()
                .load(order.statusIconUrl)
                .into(statusImageView)
        } else {
            statusImageView.backgroundTintList = null
            statusImageView.imageTintList = tint
            statusImageView.background = null
            statusImageView.setImageResource(R.drawable.sg_bg_status_icon_none)
        }

        statusTextView.setTextColor(tint ?: statusTextView.textColors)
        statusTextView.text = order.statusText

        headingTextView.text = order.heading

        descriptionTextView.text = order.description

        // Copied to a local so the null check smart-casts it for bind.
        val progress = order.progress
        if (null != progress) {
            trackerView.bind(progress)
            trackerView.visibility = View.VISIBLE
        } else {
            trackerView.visibility = View.GONE
        }

        // Only actions that actionToGenericContentItem turns into items survive mapNotNull. If
        // order.actions is null, actionModels is null and the list ends up empty.
        val actionModels = order.actions?.mapNotNull { action ->
            actionToGenericContentItem(action)
        }?.let { items ->
            GenericContentEpoxyTransformer.convert(
                genericContentContext = GenericContentContext.OrderStatusHeader(),
                data = items,
                listener = object : GenericContentEpoxyTransformer.Listener {
                    // Tracking runs before the click is forwarded. A missing productType skips
                    // tracking, but itemsListener still gets the click.
                    override fun onClick(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?) {
                        order.productType?.let { productType ->
                            actionTracker.trackOrderStatusAction(
                                eventId = eventId,
                                productType = productType,
                                statusText = order.statusText.orEmpty()
                            )
                        }

                        itemsListener.onClick(
                            contentContext = contentContext,
                            action = action
                        )
                    }
                },
                context = context
            )
        }

        // Clearing first keeps repeated setData calls from adding duplicate buttons.
        actionAdapter.removeAllModels()
        actionModels?.let { actionAdapter.addModels(it) }

        // Both the adapter and a fresh LinearLayoutManager are attached again on every call.
        actionRecyclerView.adapter = actionAdapter
        actionRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun actionToGenericContentItem(
        action: EventTicketsResponse.Action
    ): GenericContent.Item? {
        // Only a VENUE_NEXT action whose meta holds a venueNextConfig becomes a BUTTON item; it
        // carries the action's text and that config. Any other type, or a missing meta or config,
        // returns null.
        return when (action.type) {
            EventTicketsResponse.Action.Type.VENUE_NEXT ->
                action.meta?.venueNextConfig?.let { venueNextConfig ->
                    GenericContent.Item.ItemAction(
                        GenericContent.Type.BUTTON,
                        GenericContent.Item.DataType.ACTION,
                        null,
                        null,
                        null,
                        GenericContent.Item.ItemAction.Action.VenueNext(
                            text = action.text,
                            type = GenericContent.Item.ItemAction.Action.Type.VENUE_NEXT,
                            meta = GenericContent.Item.ItemAction.Action.Meta.VenueNextMeta(
                                null,
                                null,
                                null,
                                venueNextConfig
                            )
                        )
                    )
                }
            else -> null
        }
    }

    /**
     * Implemented elsewhere and injected into actionTracker. Both calls take the same eventId,
     * productType and statusText values.
     */
    interface RallyOrderStatusViewAnalytics {

        fun trackOrderStatusShow(
            eventId: Long,
            productType: EventTicketsResponse.VenueNextOrder.Order.ProductType,
            statusText: String
        )

        fun trackOrderStatusAction(
            eventId: Long,
            productType: EventTicketsResponse.VenueNextOrder.Order.ProductType,
            statusText: String
        )
    }
}
