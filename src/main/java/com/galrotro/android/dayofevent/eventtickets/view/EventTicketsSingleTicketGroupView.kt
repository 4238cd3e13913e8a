/*
 * Shows one ticket group as a horizontal pager of ticket cards, with a headline, banner, page
 * indicator, info button, divider and sell/send bar. The caller must assign every lateinit
 * property and then call onChanged, which reads them all to load the Epoxy models and style the
 * child views. A PagerSnapHelper settles scrolling on one card at a time. A scroll listener turns
 * each change of snapped position into an onTicketShown callback. That listener is registered on
 * attach and in onChanged, and removed on detach and in onRecycled.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.view.shared.InfoButtonView
import com.galrotro.android.dayofevent.ui.view.shared.PageIndicatorView
import com.galrotro.android.dayofevent.ui.view.shared.TicketsSellSendBarView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.recyclerview.widget.HorizontalPagingItemDecoration
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.domain.view.extensions.toColorIntOrNull
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView

class EventTicketsSingleTicketGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs, defStyleAttr,
) {

    /**
     * All lateinit properties below must be assigned before onChanged runs, or it throws
     * UninitializedPropertyAccessException on first read.
     */
    lateinit var ticketGroup: EventTicketGroup

    lateinit var colors: Colors

    lateinit var viewTheme: ViewTheme

    lateinit var onClickInfo: (group: EventTicketGroup) -> Unit

    lateinit var eventTicketsResponse: EventTicketsResponse

    lateinit var onClickSell: (eventTicketsResponse: EventTicketsResponse, EventTicketGroup) -> Unit

    lateinit var onClickSend: (EventTicketGroup) -> Unit

    lateinit var ticketGroups: EventTicketGroups

    /**
     * Called with the group and the ticket whose page is snapped into view; onChanged calls it for
     * the first ticket and the scroll listener calls it for later pages.
     */
    lateinit var onTicketShown: (
        ticketGroup: EventTicketGroup,
        ticket: EventTicket,
    ) -> Unit

    //region Init
    private val snapHelper = PagerSnapHelper()

    // Reports the ticket that became visible whenever the snapped page changes
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        // Starts at -1, which never matches a real position, so the first scroll event always
        // reports the snapped ticket.
        var lastSnapPosition = -1
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = recyclerView.layoutManager
            val snapView = snapHelper.findSnapView(layoutManager)
            // When no view is snapped, such as an empty list, the position falls back to 0.
            val snapPosition = snapView?.let { layoutManager?.getPosition(it) } ?: 0

            if(snapPosition != lastSnapPosition) {
                // getOrNull skips positions outside the ticket list, so a mismatch between models
                // and tickets produces no callback rather than a crash.
                ticketGroup.tickets.getOrNull(snapPosition)?.let { ticket ->
                    onTicketShown(ticketGroup, ticket)
                }
            }

            lastSnapPosition = snapPosition
        }
    }

    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_ticket_group_view)

        setTransitionGroupCompat(true)

        val recycler = this.findViewById<RecyclerView>(R.id.tickets_recycler)

        // Disabling nested scrolling keeps the horizontal pager's drags from being passed up to a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recycler, false)

        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = epoxyController.adapter
        // The snap helper is shared with onScrollListener, which asks it for the current snap
        // view.
        snapHelper.attachToRecyclerView(recycler)

        // Each page change moves the indicator to that position; the null-safe call tolerates a
        // layout without an indicator.
        recycler.onNextPage { pos ->
            val indicator = findViewById<PageIndicatorView>(R.id.page_indicator)
            indicator?.setCurrentPage(pos)
        }

        recycler.addItemDecoration(HorizontalPagingItemDecoration())
    }

    /**
     * Rebinds every child view from the current properties, so it must run again after any of them
     * change.
     */
    fun onChanged() {
        // load the tickets
        epoxyController.setModels(tickets)

        // load the copy
        this.findViewById<TextView>(R.id.headline_text).apply {
            text = ticketGroups.header
            setTextColor(viewTheme.toDefaultTextColors(context))
        }

        this.findViewById<BannerView>(R.id.banner_view).setData(ticketGroup)

        this.findViewById<PageIndicatorView>(R.id.page_indicator).apply {
            // The page count comes from the Epoxy models, so three models give an indicator with
            // three pages.
            setTotalPages(tickets.size)
            setTheme(viewTheme, true)
        }

        this.findViewById<InfoButtonView>(R.id.info_button).apply {
            // The info button is shown and clickable only when the group has additional notes.
            val hasInfo = ticketGroup.additionalNotes.isNotNullOrEmpty()
            isVisible = hasInfo
            isClickable = hasInfo
            if(hasInfo) {
                setOnClickListener {
                    onClickInfo(ticketGroup)
                }
            }
            setTheme(viewTheme)
        }

        // color the divider
        this.findViewById<View>(R.id.sort_divider).apply {
            val hasInfo = ticketGroup.additionalNotes.isNotNullOrEmpty()
            isVisible = hasInfo
            // The when covers both themes: the plain keyline on LIGHT, the faded one on DARK.
            val color = when (viewTheme) {
                ViewTheme.LIGHT -> R.color.sg_brand_keyline
                ViewTheme.DARK -> R.color.sg_brand_keyline_faded
            }
            background = ColorDrawable(context.getColorCompat(color))
        }

        this.findViewById<RecyclerView>(R.id.tickets_recycler)
            .addOnScrollListener(onScrollListener)

        // Reports the first ticket directly, because the list starts at position 0 before any
        // scroll has happened.
        ticketGroup.tickets.getOrNull(0)?.let { onTicketShown(ticketGroup, it) }

        // A missing or unparseable icon colour from the server falls back to the brand primary
        // colour.
        val iconColor = colors.iconForeground.toColorIntOrNull() ?: ContextCompat.getColor(
            context,
            R.color.sg_brand_main_primary,
        )
        val textColor = ContextCompat.getColor(context, R.color.sg_brand_text_primary)

        // Each flag is true only if some action has that type; null actions give false for both.
        this.findViewById<TicketsSellSendBarView>(R.id.view_sell_send_bar).setData(
            ticketGroup.actions?.any { it.type == EventTicketGroup.Action.Type.SELL } ?: false,
            ticketGroup.actions?.any { it.type == EventTicketGroup.Action.Type.SEND } ?: false,
            textColor,
            textColor,
            iconColor,
            iconColor,
            {
                onClickSell(eventTicketsResponse, ticketGroup)
            },
            {
                onClickSend(ticketGroup)
            },
        )
    }

    /**
     * Epoxy models for the ticket cards; their count also sets the page indicator total.
     */
    lateinit var tickets: List<EpoxyModel<*>>

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener reads ticketGroup, so it is registered only after the data has been set.
        // Removing it first stops a re-attach from adding the same listener twice.
        if (::ticketGroup.isInitialized) {
            val recycler = this.findViewById<RecyclerView>(R.id.tickets_recycler)
            recycler.removeOnScrollListener(onScrollListener)
            recycler.addOnScrollListener(onScrollListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering while detached stops scroll events from reaching onTicketShown for an
        // off-screen view.
        this.findViewById<RecyclerView>(R.id.tickets_recycler)
            .removeOnScrollListener(onScrollListener)
    }
    //endregion

    fun onRecycled() {
        // Lets the owner drop the scroll listener when this view is recycled for another group.
        this.findViewById<RecyclerView>(R.id.tickets_recycler)
            .removeOnScrollListener(onScrollListener)
    }
}
