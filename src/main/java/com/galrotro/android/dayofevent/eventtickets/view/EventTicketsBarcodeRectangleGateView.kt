/*
 * Renders one ticket as a clickable card whose label rows come from a caller-supplied list of
 * Epoxy models shown in a single-column list. The constructor inflates the layout and connects the
 * list to an Epoxy controller once. Each onChanged call then pushes the current data into that
 * controller, rebinds the click handler and ripple, and hands ticket and colors to the ad hoc
 * information view. ticket, ticketGroup, colors and data are lateinit, so all four must be
 * assigned before onChanged runs, or it throws.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class EventTicketsBarcodeRectangleGateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EventTicketsCard(context, attrs, defStyleAttr) {

    override var brightnessModeEnabled: Boolean = false
    override lateinit var ticket: EventTicket
    lateinit var ticketGroup: EventTicketGroup
    override lateinit var colors: Colors
    override lateinit var displayMode: EventTicketGroup.DisplayMode
    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)
    /**
     * Invoked with the ticket and group when the card is tapped; the default does nothing, so a
     * card whose listener is never set ignores taps.
     */
    var ticketCardClickListener: (EventTicket, EventTicketGroup) -> Unit = { _, _ -> }
    private val epoxyController: SimpleEpoxyController

    /**
     * Looked up with findViewById on every read rather than cached in a field.
     */
    override val eventTicketMsvView: EventTicketMsv
        get() = findViewById(R.id.event_ticket_msv)

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_rectangle_gate_ticket_view)?.inject(this)
        setTransitionGroupCompat(true)

        // ripple to represent its clickable
        foreground = DrawableUtil.getDefaultRipple(context, false)

        // epoxy
        epoxyController = NoDuplicateSimpleEpoxyController()
        findViewById<NoTouchRecyclerView>(R.id.ticket_labels_recycler).run {
            ViewCompat.setNestedScrollingEnabled(this, false)
            // A span count of 1 with vertical orientation stacks the label models in one column,
            // one model per row.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            addItemDecoration(PaddingOnInsideViewsDecoration(2.dpToPx(context)))
            adapter = epoxyController.adapter
        }
    }

    /**
     * Models for the label list; onChanged reads this without a check, so it must be assigned
     * first.
     */
    lateinit var data: List<EpoxyModel<*>>

    override fun onChanged() {
        super.onChanged()

        // Replaces the list contents with the current models on every change, not just once.
        epoxyController.setModels(data)

        // update click listener
        setOnClickListener { ticketCardClickListener(ticket, ticketGroup) }

        // The ripple drawable is rebuilt on every change as well as in init.
        foreground = DrawableUtil.getDefaultRipple(context, false)

        // Runs after the label list is updated, with the same ticket and colors the card holds.
        findViewById<EventTicketsAdHocInformation>(R.id.ad_hoc_info).setData(ticket, colors)
    }
}
